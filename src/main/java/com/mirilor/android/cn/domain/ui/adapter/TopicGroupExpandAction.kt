/*
 * Accordion toggle: at most one group is kept expanded. Clicking group 5 while 2 is selected
 * collapses and rebinds 2, then expands and rebinds 5.
 */
package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.TopicGroupData

internal class TopicGroupExpandAction(
    private val position: Int, private val adapter: PReviewCatalogAdapter, private val group: TopicGroupData
) : () -> Unit {
    override fun invoke() {
        if (position == adapter.selectedPosition) { // 取消折叠
            return
        }
        val selectedPosition = adapter.selectedPosition
        // The range check skips the collapse step when selectedPosition is negative or past the
        // end of groups.
        if (selectedPosition in 0 until adapter.groups.size) {
            adapter.groups[adapter.selectedPosition].expand = false
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        group.expand = true
        // The position is updated before notifying, so the rebind that follows sees the new
        // selection.
        adapter.selectedPosition = position
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
