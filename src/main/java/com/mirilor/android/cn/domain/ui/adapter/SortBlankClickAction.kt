/*
 * Click handler for a blank in one section: it turns the section position and in-section index
 * into a flat position, then reports all three values.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.util.Log

internal class SortBlankClickAction(
    private val adapter: TopicContentAdapter,
    private val position: Int
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val realPosition = adapter.getFlatPosition(position, index)
        adapter.onBlankClick?.invoke(position, index, realPosition)
        // The log is written whether or not onBlankClick is set.
        Log.e(
            "TopicSortBlankSurfaceAdapter",
            "点击的pos = $position  index = $index  real= $realPosition"
        )
    }
}
