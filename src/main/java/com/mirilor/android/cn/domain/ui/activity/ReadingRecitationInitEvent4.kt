/*
 * On tap, pulses the tapped view and replays the original audio, unless the view model reports
 * initialized.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View

/**
 * 播放原声
 */
class ReadingRecitationInitEvent4(private val activity: ReadingRecitationActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        if (activity.viewModel.initialized) return
        activity.pulseView(v)
        activity.playOriginal()
    }
}
