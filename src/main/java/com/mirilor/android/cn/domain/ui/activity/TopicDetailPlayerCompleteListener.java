/*
 * Waits for the topic detail player to reach STATE_ENDED, then unregisters itself from
 * activity.player and runs the optional onEnd callback.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

/**
 * 播放结束后移除监听并执行回调
 */
public final class TopicDetailPlayerCompleteListener implements Player.Listener {

    public final TopicDetailActivity activity;

    public final Function0 onEnd;

    public TopicDetailPlayerCompleteListener(TopicDetailActivity activity, Function0 onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            com.google.android.exoplayer2.ExoPlayer player = activity.player;
            // The listener is removed before the callback runs, so a callback that restarts
            // playback does not fire this listener again.
            player.removeListener(this);
            Function0 function0 = onEnd;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
