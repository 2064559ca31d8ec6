/*
 * Waits for the TopicDetailActivity player to reach the ended state, then detaches itself and runs
 * the onEnded callback.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import intrinsics.NullChecks;
import kotlin.jvm.functions.Function0;

public final class PlaybackEndListener implements Player.Listener {
    public final TopicDetailActivity activity;
    public final Function0 onEnded;

    public PlaybackEndListener(TopicDetailActivity activity, Function0 onEnded) {
        this.activity = activity;
        this.onEnded = onEnded;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // ExoPlayer state 4 is STATE_ENDED; every other state is ignored.
        if (playbackState == 4) {
            TopicDetailActivity activity = this.activity;
            com.google.android.exoplayer2.ExoPlayer player = activity.player;
            if (player == null) {
                NullChecks.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // The listener removes itself before calling onEnded, so a later end of playback does
            // not reach this instance again.
            player.removeListener(this);
            Function0 onEnded = this.onEnded;
            onEnded.invoke();
        }
    }
}
