package com.mirilor.android.cn.domain.ui.activity;

import android.view.ViewTreeObserver;

import app.databinding.ReadPageBinding;

import com.mirilor.android.cn.widget.readView.ReadView;

/**
 * Layout hook that wires the ReadView to the activity once it has a real size.
 */
public final class BookStudyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BookStudyActivity activity;

    public BookStudyLayoutListener(BookStudyActivity bookStudyActivity) {
        this.activity = bookStudyActivity;
    }

    @Override
    public final void onGlobalLayout() {
        BookStudyActivity this$0 = this.activity;

        // wait until the read view has been measured
        if (((ReadPageBinding) this$0.getBinding()).readView.getWidth() <= 0 || ((ReadPageBinding) this$0.getBinding()).readView.getHeight() <= 0) {
            // Returning here keeps the listener registered, so it runs again on each layout pass
            // until both width and height are positive.
            return;
        }

        ((ReadPageBinding) this$0.getBinding()).readView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ReadView readView = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView != null) {
            // A page (or its note layer) has been drawn: the loading dialog closes once it is the
            // current page.
            readView.setOnPageLoad(index -> {
                if (index == this$0.currentPageIndex) {
                    this$0.dismissLoadingDialog();
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        ReadView readView2 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView2 != null) {
            readView2.setOnMode(readView.getOnPageLoad());
        }
        ReadView readView3 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView3 != null) {
            // The end of a page's playback leaves the mode as it is: auto play turns the page or
            // plays it again (BookStudyActivity.playNextFrom).
            readView3.setOnBackPage(null);
        }

        ReadView readView4 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView4 != null) {
            readView4.setViewModel(this$0.getViewModel());
        }
        ReadView readView5 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView5 != null) {
            // Page data goes in last, after the page-load, mode and back-page handlers and the
            // view model are attached.
            readView5.setBookPageData(this$0.getViewModel().getBookPageList());
        }
    }
}
