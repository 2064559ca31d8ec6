/*
 * Records the loaded blank count of one section in itemCounts, which the flat-position lookups
 * rely on; an empty list changes nothing.
 */
package com.mirilor.android.cn.domain.ui.adapter

internal class SortBlanksLoadedAction(
    private val adapter: TopicContentAdapter, private val position: Int
) : Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        // 记录当前章节的长度
        if (list.isNotEmpty()) {
            adapter.itemCounts[position] = list.size
            if (adapter.userAnswers.isEmpty() && adapter.itemCounts.size == 1) {
                // Reports 0 for this section as soon as its blanks load, before the user selects
                // anything.
                adapter.onAnswerChanged?.invoke(position, 0)
            }
        }
    }
}
