/*
 * Counts down on Android's CountDownTimer for either the splash screen or a student-deletion
 * verification popup. kind and target are set together by the two constructors, so each cast in
 * onTick and onFinish matches the stored object.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.os.CountDownTimer;

import com.mirilor.android.cn.domain.ui.dialog.student.StudentDeleteVerifyPop;
import com.mirilor.android.cn.domain.vm.SplashViewModel;

import app.databinding.StudentPhoneBinding;
import app.intent.GradeList;

// 统一倒计时器：
// - kind=0      → 启动页倒计时，结束跳转（SplashActivity = target）
// - kind=非0    → 验证码倒计时，更新按钮并自动结束（StudentDeleteVerifyPop = target）
public final class DualPurposeCountDownTimer extends CountDownTimer {

    public final int kind;
    public final Object target;

    /**
     * Runs 1500 ms in total with 1000 ms ticks, and the splash kind ignores ticks, so only
     * onFinish matters.
     */
    public DualPurposeCountDownTimer(SplashActivity splashActivity) {
        super(1500L, 1000L);
        this.kind = 0;
        this.target = splashActivity;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                // In the approved state the app stays on the splash screen and requests the grade
                // list; otherwise it goes to MainActivity and the splash screen is closed.
                if (((SplashViewModel) splashActivity.getViewModel()).getApproved()) {
                    splashActivity.dispatchIntent(GradeList.instance);
                    return;
                } else {
                    splashActivity.navigateTo(MainActivity.class);
                    splashActivity.finish();
                    return;
                }
            default:
                StudentDeleteVerifyPop studentDeleteVerifyPop = (StudentDeleteVerifyPop) target;
                ((StudentPhoneBinding) studentDeleteVerifyPop.binding).getCodeButton.setText("获取验证码");
                ((StudentPhoneBinding) studentDeleteVerifyPop.binding).getCodeButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (kind) {
            case 0:
                break;
            default:
                // Whole seconds left, truncated, so 5400 ms remaining shows as 5s.
                long j2 = j / 1000;
                StudentDeleteVerifyPop studentDeleteVerifyPop = (StudentDeleteVerifyPop) target;
                ((StudentPhoneBinding) studentDeleteVerifyPop.binding).getCodeButton.setText(j2 + "s重新获取");
                ((StudentPhoneBinding) studentDeleteVerifyPop.binding).getCodeButton.setEnabled(false);
                // At one second left the button is re-enabled early through the popup's own
                // countDownTimer field, and this step is skipped if that field is null.
                if (j2 == 1) {
                    CountDownTimer countDownTimer = studentDeleteVerifyPop.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.onFinish();
                        return;
                    }
                    return;
                }
                break;
        }
    }
    public DualPurposeCountDownTimer(StudentDeleteVerifyPop studentDeleteVerifyPop) {
        // Runs 60000 ms in total in 1000 ms steps.
        super(60000, 1000L);
        this.kind = 1;
        this.target = studentDeleteVerifyPop;
    }


}
