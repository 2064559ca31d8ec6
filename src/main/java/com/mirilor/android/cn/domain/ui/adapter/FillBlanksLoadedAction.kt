/*
 * Stores the blank count of section position in sectionSizes, which FillBlankClickAction sums to
 * get flat indexes; an empty list keeps the earlier entry.
 */
package com.mirilor.android.cn.domain.ui.adapter

internal class FillBlanksLoadedAction(
    private val adapter: TopicSurfaceAdapter, private val position: Int
) : Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        // 记录当前章节的长度
        if (list.isNotEmpty()) {
            adapter.sectionSizes[position] = list.size
        }
    }
}
