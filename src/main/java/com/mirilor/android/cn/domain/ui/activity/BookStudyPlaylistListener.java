/*
 * Plays one section in a chain of sections on the BookStudyActivity's player. On the first ready
 * state it starts playback. When the section ends or fails, it detaches and calls playSectionTimes
 * with index + 1 and the same media item, playlist and completion callback.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

import kotlin.jvm.functions.Function0;

import util.NullChecks;

public final class BookStudyPlaylistListener implements Player.Listener {
    public final BookStudyActivity activity;
    public final List playlist;
    /**
     * Position of this section, and the handoff always asks for index + 1, so index 2 ending leads
     * to playSectionTimes(3, ...).
     */
    public final int index;
    public final Function0 onComplete;
    /**
     * Set on the first ready state so that play is called only once, even if the player reports
     * ready again, for example after buffering.
     */
    public boolean started;
    public final com.google.android.exoplayer2.MediaItem player;

    public BookStudyPlaylistListener(int i, BookStudyActivity bookStudyActivity, com.google.android.exoplayer2.MediaItem player, List list, Function0 function0) {
        this.index = i;
        this.activity = bookStudyActivity;
        this.playlist = list;
        this.onComplete = function0;
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 3 = STATE_READY，只在首次就绪时开始播放
        if (i == 3 && !started) {
            started = true;
            Log.d("playControl", "准备完成，开始播放 index=" + index);
            com.google.android.exoplayer2.ExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null) {
                exoPlayer.play();
            } else {
                NullChecks.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
        // 4 = STATE_ENDED，播放下一段
        if (i == 4) {
            Log.d("playControl", "播放完成 index=" + index);
            com.google.android.exoplayer2.ExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null) {
                exoPlayer.removeListener(this);
                activity.playSectionTimes(index + 1, player, playlist, onComplete);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
    }

    /**
     * An error is handled like an end: the failing section is skipped and the chain moves on to
     * index + 1 instead of stopping.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        NullChecks.checkNotNullParameter("error", playbackException);
        Log.e("playControl", "播放出错：" + playbackException.getMessage());
        com.google.android.exoplayer2.ExoPlayer exoPlayer = activity.player;
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            activity.playSectionTimes(index + 1, player, playlist, onComplete);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
