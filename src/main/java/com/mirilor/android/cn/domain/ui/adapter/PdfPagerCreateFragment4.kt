/*
 * No-argument callback built from a BaseTopicAdapterItem that it does not store as a field.
 */
package com.mirilor.android.cn.domain.ui.adapter

internal class PdfPagerCreateFragment4(
    adapter: BaseTopicAdapterItem
) : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
