/*
 * Runs an optional callback once when the ReadingRecitationActivity's player reaches the ended
 * state, and removes itself from the player first so it cannot fire for a later end.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import util.NullChecks;

public final class ReadingRecitationPlaybackEndListener implements Player.Listener {
    public final ReadingRecitationActivity activity;
    /**
     * Null is allowed, and then the listener only detaches.
     */
    public final Function0 callback;

    public ReadingRecitationPlaybackEndListener(ReadingRecitationActivity readingRecitationActivity, Function0 function0) {
        this.activity = readingRecitationActivity;
        this.callback = function0;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 = STATE_ENDED，播放结束
        if (i == 4) {
            // Reaching the end with the activity's player unset ends in an exception.
            com.google.android.exoplayer2.ExoPlayer exoPlayer = this.activity.player;
            if (exoPlayer != null) {
                exoPlayer.removeListener(this);
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            NullChecks.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
