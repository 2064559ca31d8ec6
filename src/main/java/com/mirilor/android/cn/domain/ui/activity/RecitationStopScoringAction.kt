package com.mirilor.android.cn.domain.ui.activity

class RecitationStopScoringAction(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        // Stops the engine without checking paused, unlike ReadingRecordTimeoutAction.
        activity.viewModel.engine.stop()
    }
}
