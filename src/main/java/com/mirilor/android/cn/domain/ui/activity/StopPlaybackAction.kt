/*
 * Ignores the event argument and stops the activity's playback.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class StopPlaybackAction(private val activity: TopicDetailActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {
        activity.stopPlayback()
    }
}
