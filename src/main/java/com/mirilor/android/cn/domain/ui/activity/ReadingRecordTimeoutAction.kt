package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.widget.RecordButton

class ReadingRecordTimeoutAction(private val activity: ReadingRecitationActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        // Animates to REVIEWS over 3000, then ReadingRecordTimeoutResetAction resets it to INIT.
        binding.recordButton.setStateAnimated(3000, RecordButton.State.REVIEWS, ReadingRecordTimeoutResetAction(activity))
        // The engine is stopped only when not paused.
        if (!activity.paused) {
            activity.viewModel.engine.stop()
        }
    }
}
