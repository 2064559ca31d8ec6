/*
 * Serves as the cancel listener for two kinds of owner, told apart by mode. Mode 0 treats the
 * target as a ConfirmDialog and runs its onDismiss when set, and any other mode treats the target
 * as an ImagePicker and passes null to its starterFactory.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.content.DialogInterface;

import com.mirilor.ext.photopicker.ImagePicker;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {

  public final int mode;
  /**
   * The target is typed as Object so one class can serve both owners; the cast in onCancel must
   * match the mode or it throws ClassCastException.
   */
  public final Object target;

  public DialogCancelListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    switch (mode) {
      case 0:
        ConfirmDialog confirmDialog = (ConfirmDialog) target;
        z2.a.i("this$0", confirmDialog);
        Function0<kotlin.Unit> onDismiss = confirmDialog.onDismiss;
        if (onDismiss != null) {
          onDismiss.invoke();
        }
        break;
      default:
        ImagePicker imagePicker = (ImagePicker) target;
        z2.a.i("this$0", imagePicker);
        /** 选择取消 */
        imagePicker.starterFactory.invoke(null);
        break;
    }
  }
}
