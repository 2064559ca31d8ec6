/*
 * Logs the activity's current control id, auto-play flag and page index on each player media item
 * change. In auto-play mode it also posts that control id to the sticky LiveData keyed by
 * STATE_AUTO_ plus the page index, so an observer for that page learns which item now plays.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;

import com.mirilor.android.cn.utils.StickyEventBus;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.util.concurrent.ConcurrentHashMap;

public final class BookStudyMediaTransitionListener implements Player.Listener {
    public final BookStudyActivity activity;

    public BookStudyMediaTransitionListener(BookStudyActivity bookStudyActivity) {
        this.activity = bookStudyActivity;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        BookStudyActivity bookStudyActivity = this.activity;
        StringBuilder sb = new StringBuilder("当前播放 Tag: ");
        sb.append(bookStudyActivity.currentControlId);
        sb.append(" auto=");
        sb.append(bookStudyActivity.getViewModel().isAutoPlay());
        sb.append(" index=");
        sb.append(bookStudyActivity.currentPageIndex);
        Log.d("ExoPlayer", sb.toString());
        if (bookStudyActivity.getViewModel().isAutoPlay()) {
            ConcurrentHashMap stickyMap = StickyEventBus.stickyEvents;
            Long l = bookStudyActivity.currentControlId;
            // For page 3 and control 42 this posts 42 under STATE_AUTO_3; postValue delivers it to
            // observers on the main thread whichever thread the player calls from.
            StickyEventBus.getStickyLiveData("STATE_AUTO_" + bookStudyActivity.currentPageIndex).postValue(l);
        }
    }
}
