/*
 * Runs an optional callback once when the BookStudyActivity's player reaches the ended state, and
 * detaches itself from that player first so later end events do not call it again.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import util.NullChecks;

public final class BookStudyPlaybackEndListener implements Player.Listener {
    public final BookStudyActivity activity;
    /**
     * May be null, in which case the listener only detaches.
     */
    public final Function0 callback;

    public BookStudyPlaybackEndListener(BookStudyActivity bookStudyActivity, Function0 function0) {
        this.activity = bookStudyActivity;
        this.callback = function0;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 = STATE_ENDED，播放结束
        if (i == 4) {
            // The activity's player must be set when playback ends, or this throws.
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
