package com.mirilor.android.cn.domain.ui.adapter

internal class FillBlankClickAction(
    private val adapter: TopicSurfaceAdapter, private val position: Int
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The offset is computed only when a blank click listener is set.
        adapter.onBlankClick?.let {
            // 计算当前section之前的所有item总数
            var previousItemCount = 0
            for (i in 0 until position) {
                // Missing sizes count as 0; e.g. sizes 3 and 2 before this section with index 1
                // give 6.
                previousItemCount += adapter.sectionSizes[i] ?: 0
            }
            val realPosition = previousItemCount + index
            it.invoke(realPosition)
        }
    }
}
