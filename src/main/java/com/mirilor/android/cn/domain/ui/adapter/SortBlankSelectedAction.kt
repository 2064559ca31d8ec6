/*
 * Selection handler for a blank in one section; it reports the flat position through
 * onAnswerChanged only under the condition below, and otherwise does nothing.
 */
package com.mirilor.android.cn.domain.ui.adapter

internal class SortBlankSelectedAction(
    private val adapter: TopicContentAdapter, private val position: Int
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // 只有一个section且尚未作答时，回调当前选中的位置
        if (adapter.userAnswers.isEmpty() && adapter.itemCounts.size == 1) {
            adapter.onAnswerChanged?.invoke(position, adapter.getFlatPosition(position, index))
        }
    }
}
