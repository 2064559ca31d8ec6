/*
 * Gives RecyclerView grid items offsets so cells on the cross axis are split by equal `spacing`
 * gaps, with `spacing` on outer edges, before the first line and after every item. Each call reads
 * span index, span count and orientation from a GridLayoutManager or StaggeredGridLayoutManager
 * into the mutable fields before computing offsets.
 */
package com.mirilor.android.cn.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration constructor(
    val spacing: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * Overwritten on each call by either supported layout manager; any other layout manager reuses
     * the last value, and while it is 0 no offsets are set.
     */
    var spanCount: Int = 0
    /**
     * Trailing positions that get no offsets: with 10 items and 2 here, positions 8 and 9 return
     * early.
     */
    var spanGroupIndex: Int = 0
    val firstLineLimit: Int = -1
    var orientation: Int = RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalCount = state.itemCount - 1
        // Falls back to the layout position when the adapter position is NO_POSITION.
        val itemCount = parent.getChildAdapterPosition(view)
            .let { if (it == RecyclerView.NO_POSITION) parent.getChildLayoutPosition(view) else it }
        if (itemCount < 0 || itemCount > totalCount - spanGroupIndex) {
            return
        }
        var spanIndex = 0
        var groupIndex = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            orientation = layoutManager.orientation
            this.spanCount = spanCount
            spanIndex = spanSizeLookup.getSpanIndex(itemCount, spanCount)
            groupIndex = spanSizeLookup.getSpanGroupIndex(itemCount, spanCount)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val orientation = layoutManager.orientation
            orientation.let {
                this.orientation = it
            }
            val columnIndex = layoutParams.spanIndex
            val spanCount = layoutManager.spanCount
            spanIndex = columnIndex
            this.spanCount = spanCount
        }
        if (spanCount == 0) {
            return
        }
        // Example: spacing 30, 3 spans gives left/right of 30/10, 20/20, 10/30, so each inner gap
        // is 10+20 = 30; truncating division still makes neighbouring parts add up to spacing.
        val left = spacing - spanIndex * spacing / spanCount
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = left
            outRect.right = (spanIndex + 1) * spacing / spanCount
        } else {
            outRect.top = left
            outRect.bottom = (spanIndex + 1) * spacing / spanCount
        }
        if (groupIndex > -1) {
            // Leading spacing needs span group 0 and a position below spanCount: if item 0 fills a
            // row, item 1 is in group 1 and gets none.
            if (groupIndex < 1 && itemCount < spanCount) {
                if (orientation != RecyclerView.VERTICAL) {
                    outRect.left = spacing
                } else {
                    outRect.top = spacing
                }
            }
        } else {
            // Staggered grids have no group index; with -1 this test reduces to position <
            // spanCount.
            val firstLineLimit = firstLineLimit
            if ((firstLineLimit == -1 || itemCount < firstLineLimit) && itemCount < spanCount) {
                if (orientation != RecyclerView.VERTICAL) {
                    outRect.left = spacing
                } else {
                    outRect.top = spacing
                }
            }
        }
        // Every item gets trailing spacing, which separates consecutive lines since only the first
        // line gets leading spacing.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing
        } else {
            outRect.right = spacing
        }
    }
}
