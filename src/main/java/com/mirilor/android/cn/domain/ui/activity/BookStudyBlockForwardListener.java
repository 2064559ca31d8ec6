/*
 * Decides whether the reader may swipe forward from the current book page each time
 * SwipeControlLayout reports a blocked forward attempt. It looks at the page after
 * BookStudyActivity.currentPageIndex in the view model's page list. It then keeps the swipe layout
 * blocked with a last-page toast or a pay dialog, or unblocks it for a notes-only page in mode 1.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.text.TextUtils;

import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.provider.SpeechGlobalState;
import com.mirilor.android.cn.widget.vp2.SwipeControlLayout;

import app.databinding.ReadPageBinding;

import java.util.ArrayList;

public final class BookStudyBlockForwardListener implements SwipeControlLayout.OnBlockForwardListener {
    public final BookStudyActivity activity;

    public BookStudyBlockForwardListener(BookStudyActivity bookStudyActivity) {
        this.activity = bookStudyActivity;
    }

    @Override
    public final void onBlockForwardAttempt() {
        BookStudyActivity this$0 = this.activity;
        int size = this$0.getViewModel().getBookPageList().size();
        // The index checked is the next page. With 5 pages and currentPageIndex 4 it is 5, which
        // is out of range, so the method does nothing.
        int i = this$0.currentPageIndex + 1;
        if (i >= 0 && i < size) {
            BookPageData bookPageData = (BookPageData) this$0.getViewModel().getBookPageList().get(this$0.currentPageIndex + 1);

            boolean isEmpty = TextUtils.isEmpty(bookPageData.getPageUrl());
            // A next page with neither a page URL nor a note URL counts as the end of the book:
            // the last-page toast shows and forward swiping is blocked.
            if (isEmpty && TextUtils.isEmpty(bookPageData.getNoteUrl())) {
                this$0.showToast("已经是最后一页了");
                SwipeControlLayout swipeControlLayout = ((ReadPageBinding) this$0.getBinding()).swipeLayout;
                if (swipeControlLayout != null) {
                    swipeControlLayout.setBlockForward(true);
                }
                return;
            }
            if (this$0.getViewModel().getMode() == 1) {
                // a page with only notes may be passed in this mode
                if (TextUtils.isEmpty(bookPageData.getPageUrl()) && !TextUtils.isEmpty(bookPageData.getNoteUrl())) {
                    SwipeControlLayout swipeControlLayout2 = ((ReadPageBinding) this$0.getBinding()).swipeLayout;
                    if (swipeControlLayout2 != null) {
                        swipeControlLayout2.setBlockForward(false);
                    }
                }
            }
            // Every mode other than 0, mode 1 included, stops here, so the pay check below applies
            // only in mode 0.
            if (this$0.getViewModel().getMode() != 0) {
                return;
            }
            ArrayList arrayList = SpeechGlobalState.pendingRequests;
            // In mode 0 the next page passes when SpeechGlobalState.isReady is set or the page is
            // free. Otherwise the pay dialog opens and forward swiping is blocked.
            if (SpeechGlobalState.isReady || bookPageData.isFree()) {
                return;
            }
            this$0.showPayDialog();
            SwipeControlLayout swipeControlLayout3 = ((ReadPageBinding) this$0.getBinding()).swipeLayout;
            if (swipeControlLayout3 != null) {
                swipeControlLayout3.setBlockForward(true);
            }
        }
    }
}
