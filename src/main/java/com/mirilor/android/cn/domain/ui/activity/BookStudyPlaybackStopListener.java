/*
 * Detaches itself from the BookStudyActivity's player when playback ends and then runs the given
 * callback, so each registration triggers the callback at most once.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import util.NullChecks;

public final class BookStudyPlaybackStopListener implements Player.Listener {
    public final BookStudyActivity activity;
    /**
     * The callback is invoked without a null check, so one must always be supplied.
     */
    public final Function0 callback;

    public BookStudyPlaybackStopListener(BookStudyActivity bookStudyActivity, Function0 function0) {
        this.activity = bookStudyActivity;
        this.callback = function0;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 = STATE_ENDED，播放结束
        if (i == 4) {
            // Throws if the activity's player is unset when playback ends.
            com.google.android.exoplayer2.ExoPlayer exoPlayer = this.activity.player;
            if (exoPlayer != null) {
                exoPlayer.removeListener(this);
                this.callback.invoke();
            } else {
                NullChecks.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
    }
}
