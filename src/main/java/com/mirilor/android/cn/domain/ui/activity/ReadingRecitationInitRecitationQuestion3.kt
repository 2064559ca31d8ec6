package com.mirilor.android.cn.domain.ui.activity

class ReadingRecitationInitRecitationQuestion3(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        // Stops the engine without checking paused, unlike ReadingRecitationInitEvent3_1_4.
        activity.viewModel.engine.stop()
    }
}
