/*
 * Logs one fixed debug line on every media item transition; the text is a literal template, so no
 * ids or index are filled in.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class MediaItemLogListener implements Player.Listener {
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Log.d("ExoPlayer", "当前播放 Tag: 小题id - 小问id ,index=currentPage");
    }
}
