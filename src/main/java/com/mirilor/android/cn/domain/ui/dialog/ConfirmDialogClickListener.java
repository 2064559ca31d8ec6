/*
 * Handles the two buttons of ConfirmDialog. Mode 0 runs onConfirm and any other mode runs
 * onCancel, each only when it is set, and both then dismiss the dialog.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogClickListener implements View.OnClickListener {

  public final ConfirmDialog dialog;

  public final int mode;

  public ConfirmDialogClickListener(ConfirmDialog dialog, int mode) {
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
        // dismiss() does not cancel the dialog, so a button tap does not trigger the
        // OnCancelListener or its onDismiss call.
        dialog.dismiss();
        break;
      default:
        z2.a.i("this$0", dialog);
        Function0<kotlin.Unit> onCancel = dialog.onCancel;
        if (onCancel != null) {
          onCancel.invoke();
        }
        dialog.dismiss();
        break;
    }
  }
}
