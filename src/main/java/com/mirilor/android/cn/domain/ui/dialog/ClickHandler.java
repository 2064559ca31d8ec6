/*
 * Handles taps in the bottom-sheet AccountCancelDialog: mode 0 only dismisses, and any other mode
 * runs onConfirm before dismissing.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

  public final int mode;
  public final AccountCancelDialog dialog;

  public ClickHandler(AccountCancelDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0:
        z2.a.i("this$0", dialog);
        dialog.dismiss();
        break;
      default:
        z2.a.i("this$0", dialog);
        // onConfirm is invoked directly, so the dialog must have been built with a non-null
        // callback.
        dialog.onConfirm.invoke();
        dialog.dismiss();
        break;
    }
  }
}
