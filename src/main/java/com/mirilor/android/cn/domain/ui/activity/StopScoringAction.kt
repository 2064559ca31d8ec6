/*
 * Ignores the event, logs a marker, and stops the scoring engine. If the view model holds no
 * engine, only the log runs.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log

internal class StopScoringAction(private val activity: TopicDetailActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {
        Log.e("TopicDetailActivity", "=======================================测评")
        activity.viewModel.singEngine?.stop()
    }
}
