/*
 * Shows a centered confirmation dialog whose title, body, button texts and three callbacks come
 * from the constructor, with bits of iHandler choosing defaults in place of the passed values.
 * Confirm and cancel taps go to ConfirmDialogClickListener, which runs onConfirm or onCancel and
 * then dismisses. A cancel goes to DialogCancelListener, which runs onDismiss, and a back press
 * runs onDismiss here. An empty cancel text hides the cancel button.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirilor.android.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends Dialog {
  public final Function0<Unit> onConfirm;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onDismiss;
  public ConfirmDialog(
      Context context,
      String title,
      String subTitle,
      String confirmText,
      String cancelText,
      boolean canceledOnTouchOutside,
      boolean bConfirmIsError,
      Function0<Unit> onConfirm,
      Function0<Unit> onCancel,
      Function0<Unit> onDismiss,
      final int iHandler
  ) {
    super(context, R.style.custom_dialog);
    // iHandler 的各位标记哪些参数使用默认值
    if ((iHandler & 2) != 0) {
      title = "标题";
    }
    if ((iHandler & 4) != 0) {
      subTitle = "";
    }
    if ((iHandler & 8) != 0) {
      confirmText = "确定";
    }
    if ((iHandler & 16) != 0) {
      cancelText = "取消";
    }
    if ((iHandler & 32) != 0) {
      canceledOnTouchOutside = false;
    }
    if ((iHandler & 64) != 0) {
      bConfirmIsError = false;
    }
    z2.a.i("context", context);
    z2.a.i("title", title);
    z2.a.i("subTitle", subTitle);
    z2.a.i("confirmText", confirmText);
    z2.a.i("cancelText", cancelText);
    // A set callback bit discards the passed callback, so that button then only dismisses.
    if ((iHandler & 128) != 0) {
      onConfirm = null;
    }
    if ((iHandler & 256) != 0) {
      onCancel = null;
    }
    if ((iHandler & 512) != 0) {
      onDismiss = null;
    }
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
    this.onDismiss = onDismiss;
    View popupLayout = View.inflate(context, R.layout.layout_pop_confirm, null);
    z2.a.h("inflate(...)", popupLayout);
    setContentView(popupLayout);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
    }
    // The context must be an Activity because it is cast to reach its WindowManager.
    WindowManager windowManager = ((Activity) context).getWindowManager();
    // 获取屏幕宽高
    Display d = windowManager.getDefaultDisplay();
    // 获取对话框当前的参数值
    Window window2 = getWindow();
    z2.a.f(window2);
    WindowManager.LayoutParams p = window2.getAttributes();
    // For example, a display 720 pixels wide gives 720*4/5 = 576 pixels.
    p.width = d.getWidth() * 4 / 5;// 设置宽度
    Window window3 = getWindow();
    z2.a.f(window3);
    window3.setAttributes(p);
    // 设置点击外部是否消失
    setCanceledOnTouchOutside(canceledOnTouchOutside);
    // With mode 0, DialogCancelListener runs onDismiss whenever the dialog is cancelled, such as
    // by an outside tap when that is allowed.
    setOnCancelListener(new DialogCancelListener(this, 0));
    TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
    TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
    TextView tvConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
    TextView tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
    tvTitle.setText(title);
    tvContent.setText(subTitle);
    tvConfirm.setText(confirmText);
    // The error style changes only the background of the confirm button.
    if (bConfirmIsError) {
      tvConfirm.setBackgroundResource(R.drawable.bg_dialog_error);
    }
    tvConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 0));
    tvCancel.setText(cancelText);
    tvCancel.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    // With an empty cancelText only the confirm button shows; the default text from bit 16 is not
    // empty.
    if (cancelText.length() == 0) {
      tvCancel.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // onDismiss runs before the base class handles the back press.
    Function0<Unit> function0 = onDismiss;
    if (function0 != null) {
      function0.invoke();
    }
    super.onBackPressed();
  }
}
