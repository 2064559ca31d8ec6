/*
 * Reacts to the reader turning to a page. It records the new index and page id on the activity and
 * view model, and in mode 0 it requests a page review. It then resets auto-play to paused and
 * stops playback, preloads the next page's resources, and may show the pay dialog.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.provider.SpeechGlobalState;
import com.mirilor.android.cn.widget.readView.ReadView;
import com.mirilor.android.cn.widget.readView.entities.PageDirection;

import app.databinding.ReadPageBinding;

import app.intent.PageReview;

import java.util.ArrayList;

import runtime.NullChecks;

public final class BookStudyPageChangeListener implements ReadView.OnPageChangeCallback {
    public final BookStudyActivity activity;

    public BookStudyPageChangeListener(BookStudyActivity bookStudyActivity) {
        this.activity = bookStudyActivity;
    }

    @Override // com.mirilor.android.cn.widget.readView.ReadView.OnPageChangeCallback
    public final void onPageSelected(int position, PageDirection direction) {
        NullChecks.checkNotNullParameter("direction", direction);
        BookStudyActivity bookStudyActivity = this.activity;
        bookStudyActivity.currentPageIndex = position;
        bookStudyActivity.getViewModel().setPlayIndex(position);
        bookStudyActivity.getClass();
        bookStudyActivity.getClass();
        // The page id comes from the page list at the new index, so the list must cover every
        // position the reader can select.
        bookStudyActivity.pageId = ((BookPageData) bookStudyActivity.getViewModel().getBookPageList().get(bookStudyActivity.currentPageIndex)).getPageId();
        if (bookStudyActivity.getViewModel().getMode() == 0) {
            bookStudyActivity.dispatchIntent(new PageReview(bookStudyActivity.pageId));
        }
        ((ReadPageBinding) bookStudyActivity.getBinding()).iconFifth.setImageResource(R.mipmap.icon_auto_status_pause);
        bookStudyActivity.isAutoPlaying = false;
        bookStudyActivity.getViewModel().setPlaying(false);
        bookStudyActivity.stopPlayback();
        int size = bookStudyActivity.getViewModel().getBookPageList().size();
        // Preloads only when a next page exists: on the last of 5 pages (index 4), i is 5 and
        // nothing is loaded.
        int i = bookStudyActivity.currentPageIndex + 1;
        if (i >= 0 && i < size) {
            bookStudyActivity.preloadPageResources((BookPageData) bookStudyActivity.getViewModel().getBookPageList().get(i));
        }
        // The pay dialog is offered only for a turn with direction NONE when the next page exists
        // and is not free, and only while SpeechGlobalState.isReady is false.
        if (direction == PageDirection.NONE && bookStudyActivity.getViewModel().getBookPageList().size() > bookStudyActivity.currentPageIndex + 1 && !((BookPageData) bookStudyActivity.getViewModel().getBookPageList().get(bookStudyActivity.currentPageIndex + 1)).isFree()) {
            ArrayList arrayList = SpeechGlobalState.pendingRequests;
            if (!SpeechGlobalState.isReady) {
                bookStudyActivity.showPayDialog();
            }
        }
    }
}
