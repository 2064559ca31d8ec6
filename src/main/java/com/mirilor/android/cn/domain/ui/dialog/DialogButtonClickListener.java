/*
 * Handles the two buttons of an account-cancel dialog: type 0 dismisses the dialog and then runs
 * the optional onConfirm callback, and any other type only dismisses.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final AccountCancelDialog dialog;
    public final int type;

    public DialogButtonClickListener(AccountCancelDialog accountCancelDialog, int type) {
        super();
        this.type = type;
        this.dialog = accountCancelDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = type;
        AccountCancelDialog accountCancelDialog = this.dialog;
        switch (defaultMode) {
            case 0:
                z2.a.i("this$0", accountCancelDialog);
                // The dismiss call is made before onConfirm runs; a null callback is skipped,
                // leaving a plain dismissal.
                accountCancelDialog.dismiss();
                Function0 function0 = accountCancelDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                z2.a.i("this$0", accountCancelDialog);
                accountCancelDialog.dismiss();
                return;
        }
    }
}
