/*
 * Predicate accepting a MatchConnection only when its leftId equals leftId and its rightId equals
 * oldRightId.
 */
package com.mirilor.android.cn.domain.ui.fragment

import com.mirilor.android.cn.widget.question.MatchConnection

private class OldRightConnectionMatcher(
    private val leftId: String,
    private val oldRightId: String
) :
    Function1<MatchConnection, Boolean> {
    override fun invoke(it: MatchConnection): Boolean {
        return it.leftId == leftId && it.rightId == oldRightId
    }
}
