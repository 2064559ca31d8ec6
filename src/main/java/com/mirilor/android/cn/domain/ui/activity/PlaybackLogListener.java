/*
 * Logs to the ExoPlayer tag on every media item transition; the text is a fixed string, and the
 * item and reason are not read.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * 监听播放项切换
 */
public final class PlaybackLogListener implements Player.Listener {

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        String mediaId = "小题id - 小问id ,index=currentPage";
        Log.d("ExoPlayer", "当前播放 Tag: " + mediaId);
    }
}
