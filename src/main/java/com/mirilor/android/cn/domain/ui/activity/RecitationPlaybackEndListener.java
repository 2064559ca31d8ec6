/*
 * Watches the ReadingRecitationActivity player for the ended state (4). It then unregisters itself
 * and invokes onEnd if one was given, so the callback fires at most once per registration.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import runtime.NullChecks;

public final class RecitationPlaybackEndListener implements Player.Listener {
    public final ReadingRecitationActivity activity;
    public final Function0 onEnd;

    public RecitationPlaybackEndListener(ReadingRecitationActivity readingRecitationActivity, Function0 function0) {
        this.activity = readingRecitationActivity;
        this.onEnd = function0;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        // Other states, such as buffering or ready, are ignored.
        if (playbackState == 4) {
            com.google.android.exoplayer2.ExoPlayer player = this.activity.player;
            // An unassigned player field raises an uninitialized-property error instead of a null
            // dereference.
            if (player == null) {
                NullChecks.throwUninitializedProperty("player");
                throw null;
            }
            player.removeListener(this);
            Function0 function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
