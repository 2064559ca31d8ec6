/*
 * Handles taps on the confirm and cancel texts of AccountCancelDialog in mode 1. Mode 0 runs the
 * dialog's onConfirm callback when it is set and then dismisses; every other mode just dismisses.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelConfirmClickListener implements View.OnClickListener {

    public final AccountCancelDialog dialog;

    public final int mode;

    public CancelConfirmClickListener(AccountCancelDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                z2.a.i("this$0", dialog);
                Function0<kotlin.Unit> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dialog.dismiss();
                break;
            default:
                z2.a.i("this$0", dialog);
                dialog.dismiss();
                break;
        }
    }
}
