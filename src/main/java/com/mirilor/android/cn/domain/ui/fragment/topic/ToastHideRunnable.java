/*
 * Hides a toast-like view in the listen-and-read fragment in two steps. The ImageView constructor
 * gives mode 0, which fades the view to transparent and shrinks it to 80% over 300 ms. It then
 * schedules a mode-1 instance as the animation's end action. Mode 1 shows the next-reading button
 * and makes the toast view invisible, so the view keeps its layout space.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ReadingPracticeBinding;

import checks.NullChecks;

public final class ToastHideRunnable implements Runnable {
    public final int mode;
    public final View toastView;
    public final ListenReadTopicFragment fragment;

    public ToastHideRunnable(ImageView imageView, ListenReadTopicFragment listenReadTopicFragment) {
        this.mode          = 0;
        this.toastView     = imageView;
        this.fragment = listenReadTopicFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int         position   = this.mode;
        View        view       = this.toastView;
        ListenReadTopicFragment this$0 = this.fragment;
        switch (position) {
            case 0:
                int defaultInt = ListenReadTopicFragment.DEFAULT_INT;
                NullChecks.checkParameterNotNull("$this_toast", view);
                NullChecks.checkParameterNotNull("this$0", this$0);
                // The end action runs only when the animation finishes, so the next button appears
                // after the fade has completed.
                view.animate().alpha(0.0f).scaleX(0.8f).scaleY(0.8f).setDuration(300L).withEndAction(new ToastHideRunnable(this$0, view)).start();
                return;
            default:
                int defaultValue = ListenReadTopicFragment.DEFAULT_INT;
                NullChecks.checkParameterNotNull("this$0", this$0);
                NullChecks.checkParameterNotNull("$this_toast", view);
                View nextButton = ((ReadingPracticeBinding) this$0.getDataBinding()).btnReadingNext;
                NullChecks.checkExpressionNotNull("btnReadingNext", nextButton);
                // 0 is View.VISIBLE, and the 4 below is View.INVISIBLE.
                nextButton.setVisibility(0);
                view.setVisibility(4);
                return;
        }
    }

    /**
     * The argument order is reversed relative to the mode-0 constructor, and that order is what
     * tells the two overloads apart.
     */
    public ToastHideRunnable(ListenReadTopicFragment listenReadTopicFragment, View view) {
        this.mode          = 1;
        this.fragment = listenReadTopicFragment;
        this.toastView     = view;
    }
}
