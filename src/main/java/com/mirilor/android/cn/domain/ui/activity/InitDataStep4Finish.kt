/*
 * Callback that forwards each invocation to the activity's handleFinish.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class InitDataStep4Finish(private val activity: TopicDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.handleFinish()
    }
}
