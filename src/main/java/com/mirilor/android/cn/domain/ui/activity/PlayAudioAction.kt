/*
 * Plays a title's audio through the activity's player. It stops current playback, builds a
 * progressive source over the activity's media cache, and clips it to the title's section when an
 * end time is set. It then prepares the player and starts it at the view model's play speed.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log

import com.mirilor.android.cn.domain.model.TitleType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource

internal class PlayAudioAction(private val activity: TopicDetailActivity) : (TitleType) -> Unit {
    override fun invoke(title: TitleType) {
        activity.stopPlayback()
        activity.stopPlayback()
        val mediaItem = MediaItem.Builder().setUri(title.audioUrl).build()
        // The non-null assertion on mediaCache throws before anything is built if the cache is
        // null.
        var source: MediaSource = ProgressiveMediaSource.Factory(
            activity.mediaCache!!,
            DefaultExtractorsFactory()
        ).createMediaSource(mediaItem)
        // 结束时间为 0 时播放整段音频，否则按秒转微秒截取片段
        if (title.sectionEndTime != 0f) {
            // Seconds go to whole milliseconds first and then to microseconds, so a begin time of
            // 1.5 gives 1500 ms and then 1500000 µs.
            val startUs = (title.sectionBeginTime * 1000).toLong() * 1000
            val endUs = (title.sectionEndTime * 1000).toLong() * 1000
            // Returning here leaves playback stopped with no new source set.
            if (endUs <= startUs) {
                Log.w("AudioPlayer", "Invalid clipping range: start >= end")
                return
            }
            source = ClippingMediaSource(source, startUs, endUs)
        }
        activity.player.setMediaSource(source, false)
        activity.player.prepare()
        activity.player.setPlaybackSpeed(activity.viewModel.playSpeed)
        activity.player.play()
        // Adds an end listener carrying PlayEndMarker after play has started, one per call.
        activity.player.addListener(TopicDetailPlayerEndListener(activity, PlayEndMarker))
    }
}
