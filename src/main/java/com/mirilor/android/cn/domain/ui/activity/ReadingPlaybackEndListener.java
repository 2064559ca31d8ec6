/*
 * Acts as a one-shot player listener. When playback reaches state 4 (Player.STATE_ENDED), it
 * detaches itself from the activity's player and runs the optional onEnd callback.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import runtime.NullChecks;

public final class ReadingPlaybackEndListener implements Player.Listener {

    public final ReadingRecitationActivity activity;
    public final Function0 onEnd;

    public ReadingPlaybackEndListener(ReadingRecitationActivity activity, Function0 onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int state) {
        if (state == 4) {
            com.google.android.exoplayer2.ExoPlayer player = this.activity.player;
            if (player == null) {
                NullChecks.throwUninitializedProperty("player");
                throw null;
            }
            // Removing itself first means a later end of playback, for example after a replay,
            // does not call onEnd again.
            player.removeListener(this);
            Function0 function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
