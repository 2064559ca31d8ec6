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
            readView.setOnPageLoad(new BookStudyActivity$initDATA$4$onGlobalLayout$1(this$0));
        }
        ReadView readView2 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView2 != null) {
            readView2.setOnMode(new BookStudyActivity$initDATA$4$onGlobalLayout$2(this$0));
        }
        ReadView readView3 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView3 != null) {
            readView3.setOnBackPage(new BookStudyActivity$initDATA$4$onGlobalLayout$3(this$0));
        }

        ReadView readView4 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView4 != null) {
            readView4.setViewModel(this$0.getViewModel());
        }
        ReadView readView5 = ((ReadPageBinding) this$0.getBinding()).readView;
        if (readView5 != null) {
            // Page data goes in last, after the page-load, mode and back-page handlers and the
            // view model are attached.
            readView5.setBookPageData$app_x64Release(this$0.getViewModel().pageDataList);
        }
    }
}
