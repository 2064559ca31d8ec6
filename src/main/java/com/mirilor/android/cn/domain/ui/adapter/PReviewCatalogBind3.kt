package com.mirilor.android.cn.domain.ui.adapter

import com.mirilor.android.cn.domain.model.TopicGroupData

internal class PReviewCatalogBind3(
    private val position: Int, private val adapter: PReviewCatalogAdapter, private val group: TopicGroupData
) : () -> Unit {
    override fun invoke() {
        // Tapping the group that is already selected does nothing, so it never collapses itself.
        if (position == adapter.getSelectedPosition()) { // 取消折叠
            return
        }
        val selectedPosition = adapter.getSelectedPosition()
        // Collapse is skipped when the old selection lies outside the group list.
        if (selectedPosition in 0 until adapter.getGroups().size) {
            adapter.getGroups()[adapter.getSelectedPosition()].setExpand(false)
            adapter.notifyItemChanged(adapter.getSelectedPosition())
        }
        // Selected position must be set before the notify below, which reads it back from the
        // adapter.
        group.setExpand(true)
        adapter.setSelectedPosition(position)
        adapter.notifyItemChanged(adapter.getSelectedPosition())
    }
}
