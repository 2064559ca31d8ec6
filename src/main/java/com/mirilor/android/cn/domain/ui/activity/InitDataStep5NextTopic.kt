/*
 * Callback that passes the given position, with the activity itself, to goToNextTopic.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class InitDataStep5NextTopic(private val activity: TopicDetailActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.goToNextTopic(activity, position)
    }
}
