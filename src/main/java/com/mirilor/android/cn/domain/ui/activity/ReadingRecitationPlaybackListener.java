/*
 * Waits for the ReadingRecitationActivity's player to report the ended state, then unregisters
 * itself and runs the callback if one was given; other states are ignored.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import util.NullChecks;

public final class ReadingRecitationPlaybackListener implements Player.Listener {
    public final ReadingRecitationActivity activity;
    /**
     * Optional, and when it is null, reaching the end only removes the listener.
     */
    public final Function0 callback;

    public ReadingRecitationPlaybackListener(ReadingRecitationActivity readingRecitationActivity, Function0 function0) {
        this.activity = readingRecitationActivity;
        this.callback = function0;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 = STATE_ENDED，播放结束
        if (i == 4) {
            com.google.android.exoplayer2.ExoPlayer exoPlayer = this.activity.player;
            if (exoPlayer != null) {
                // Removal comes first, so the listener is gone before the callback runs and a new
                // end event cannot call it twice.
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
