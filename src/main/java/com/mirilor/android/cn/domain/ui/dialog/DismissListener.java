/*
 * Forwards a popup window's dismissal to the sentence-test popup's onFinish callback, so onFinish
 * must be set before the popup can be dismissed.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final SentenceTestPopup popup;

    public DismissListener(SentenceTestPopup sentenceTestPop) {
        super();
        this.popup = sentenceTestPop;
    }

    @Override
    public final void onDismiss() {
        z2.a.i("this$0", this.popup);
        this.popup.onFinish.invoke();
    }
}
