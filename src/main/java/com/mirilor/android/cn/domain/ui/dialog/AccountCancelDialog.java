/*
 * Builds one of three account dialog layouts, chosen by the constructor's mode argument, and
 * attaches click listeners to their buttons that dismiss the dialog and may run the stored
 * onConfirm callback. Modes 1 and 2 use a centered custom_dialog window that is four fifths of the
 * screen width and ignores outside taps. Any other mode, including defaultMode 0, uses a
 * bottom-anchored anim_dialog window at full screen width that closes on an outside tap. The
 * listeners read onConfirm back from this dialog, and it is assigned before any listener is
 * attached.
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

public final class AccountCancelDialog extends Dialog {
  /**
   * Any mode other than 1 or 2 takes the bottom-sheet branch, and 0 is only one such value.
   */
  public static final int defaultMode = 0;

  /**
   * The button listeners read this field when a button is tapped.
   */
  public final Function0<Unit> onConfirm;

  public AccountCancelDialog(
      int mode,
      Context context,
      Function0<Unit> onConfirm
  ) {
    // The theme has to be chosen in the super call, so the mode test is repeated here ahead of the
    // branch below. For example, mode 2 gets custom_dialog, while mode 0 or 5 gets anim_dialog.
    super(context, (mode != 1 && mode != 2) ? R.style.anim_dialog : R.style.custom_dialog);
    z2.a.i("context", context);
    this.onConfirm = onConfirm;
    if (mode == 1) {
      View popupLayout = View.inflate(context, R.layout.layout_pop_cancel_confirm, null);
      z2.a.h("inflate(...)", popupLayout);
      setContentView(popupLayout);
      Window window = getWindow();
      if (window != null) {
        window.setGravity(Gravity.CENTER);
      }
      // The context must be an Activity because it is cast to reach its WindowManager; any other
      // Context throws ClassCastException here.
      WindowManager windowManager = ((Activity) context).getWindowManager();
      // 获取屏幕宽高
      Display d = windowManager.getDefaultDisplay();
      // 获取对话框当前的参数值
      Window window2 = getWindow();
      z2.a.f(window2);
      WindowManager.LayoutParams p = window2.getAttributes();
      // Integer math multiplies before it divides, so a display 1080 pixels wide gives 1080*4/5 =
      // 864 pixels.
      p.width = d.getWidth() * 4 / 5;// 设置宽度
      Window window3 = getWindow();
      z2.a.f(window3);
      // The width change only takes effect once the attributes are written back to the window.
      window3.setAttributes(p);
      // 设置点击外部不消失
      setCanceledOnTouchOutside(false);
      TextView btnConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
      TextView btnCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
      // Listener mode 0 runs onConfirm when it is set and then dismisses; mode 1 only dismisses.
      btnConfirm.setOnClickListener(new CancelConfirmClickListener(this, 0));
      btnCancel.setOnClickListener(new CancelConfirmClickListener(this, 1));
    }
    else if (mode == 2) {
      View popupLayout = View.inflate(context, R.layout.layout_pop_refuse_vip, null);
      z2.a.h("inflate(...)", popupLayout);
      setContentView(popupLayout);
      Window window = getWindow();
      if (window != null) {
        window.setGravity(Gravity.CENTER);
      }
      WindowManager windowManager = ((Activity) context).getWindowManager();
      // 获取屏幕宽高
      Display d = windowManager.getDefaultDisplay();

      // 获取对话框当前的参数值
      Window window2 = getWindow();
      z2.a.f(window2);
      WindowManager.LayoutParams p = window2.getAttributes();
      p.width = d.getWidth() * 4 / 5;// 设置宽度
      Window window3 = getWindow();
      z2.a.f(window3);
      window3.setAttributes(p);
      // 设置点击外部不消失
      setCanceledOnTouchOutside(false);
      TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
      tvTitle.setText("开通会员孩子可以提前学海量学习资源，确定放弃吗？\n");
      TextView tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
      tvCancel.setText("取消");
      TextView tvConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
      // Here mode 0 is bound to the cancel text and mode 1 to the confirm text, the reverse of the
      // order in the branch above.
      tvCancel.setOnClickListener(new DialogButtonClickListener(this, 0));
      tvConfirm.setOnClickListener(new DialogButtonClickListener(this, 1));
    }
    else {
      View popupLayout = View.inflate(context, R.layout.layout_pop_account_cancel, null);
      z2.a.h("inflate(...)", popupLayout);
      setContentView(popupLayout);
      Window window = getWindow();
      if (window != null) {
        window.setGravity(Gravity.BOTTOM);
      }
      WindowManager windowManager = ((Activity) context).getWindowManager();
      // 获取屏幕宽高
      Display d = windowManager.getDefaultDisplay();
      // 获取对话框当前的参数值
      Window window2 = getWindow();
      z2.a.f(window2);
      WindowManager.LayoutParams p = window2.getAttributes();
      // The full display width makes the bottom layout span the screen from edge to edge.
      p.width = d.getWidth();// 设置宽度
      Window window3 = getWindow();
      z2.a.f(window3);
      window3.setAttributes(p);
      // 设置点击外部消失
      setCanceledOnTouchOutside(true);
      TextView tap2 = (TextView) findViewById(R.id.btn_confirm_login);
      // ClickHandler mode 0 only dismisses; any other mode runs onConfirm and then dismisses.
      tap2.setOnClickListener(new ClickHandler(this, 0));

      TextView tap1 = (TextView) findViewById(R.id.tv_cancel_login);
      tap1.setOnClickListener(new ClickHandler(this, 1));
    }
  }
}
