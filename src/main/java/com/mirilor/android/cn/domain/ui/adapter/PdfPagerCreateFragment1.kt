/*
 * Callback that takes an Int, built from a BaseTopicAdapterItem that it does not store as a field.
 */
package com.mirilor.android.cn.domain.ui.adapter

internal class PdfPagerCreateFragment1(
    adapter: BaseTopicAdapterItem
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        throw NullPointerException()
    }
}
