/*
 * On tap, plays the user's recording for the current item, skipping while initialized or when no
 * item or title type is set.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View

/**
 * 播放录音
 */
class ReadingRecitationInitEvent5(private val activity: ReadingRecitationActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        if (activity.viewModel.initialized) return
        activity.pulseView(v)
        val data = activity.currentLib ?: return
        val titleType = data.titleType ?: return
        // A null or empty audio URL is filled with the activity's original audio URL before
        // playback.
        if (titleType.audioUrl.isNullOrEmpty()) {
            titleType.audioUrl = activity.originalAudioUrl
        }
        activity.playMyRecord(activity.noEnd)
    }
}
