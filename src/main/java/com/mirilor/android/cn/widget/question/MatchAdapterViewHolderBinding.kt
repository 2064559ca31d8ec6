/*
 * A no-argument function passing its MatchItem to the adapter's onResult, if set.
 */
package com.mirilor.android.cn.widget.question

internal class MatchAdapterViewHolderBinding(
    private val adapter: MatchAdapter,
    private val item: MatchItem,
) : () -> Unit {
    override fun invoke() {
        adapter.onResult?.invoke(item)
    }
}
