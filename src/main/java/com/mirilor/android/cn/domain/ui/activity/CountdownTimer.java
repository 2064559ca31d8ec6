/*
 * A countdown shared by three screens, chosen by mode: 0 is the SMS-code resend text on
 * BindPhoneActivity, 1 is the same on ChangePhoneActivity, and 2 is the unpaid-order timer in an
 * order list row. The first constructor runs for 60 seconds over a TextView, ticking each second.
 * The second runs for a caller-given span over an OrderInfoData and fixes mode at 2. host and
 * target are held as Object and cast per mode in onTick and onFinish, so mode must match the types
 * passed in.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.domain.model.OrderInfoData;
import com.mirilor.android.cn.domain.ui.fragment.OrderListViewHolder;

public final class CountdownTimer extends CountDownTimer {

    /**
     * An activity or view holder that receives the UI updates; it is cast according to mode.
     */
    public final Object host;
    public final Object target;
    public final int mode;

    /**
     * 绑定手机号
     */
    public static final int DEFAULT_MODE = 0;

    public CountdownTimer(TextView view, BaseMviActivity activity, int mode) {
        // 60000 ms total with a 1000 ms interval gives about one tick per second for a minute.
        super(60000, 1000);
        this.mode = mode;
        target = view;
        host = activity;
    }

    /**
     * 计时完成时调用
     */
    @Override
    public void onFinish() {
        switch (mode) {
            case 0: {
                TextView target = (TextView) this.target;
                target.setText("重新获取");
                BindPhoneActivity host = (BindPhoneActivity) this.host;
                target.setTextColor(ContextCompat.getColor(host, R.color.mainColor));
                target.setEnabled(true);
                // Re-enabling the text and attaching a BindPhoneClickListener with action 4 lets
                // the user request another code once the wait is over.
                target.setOnClickListener(new BindPhoneClickListener(host, 4));
                break;
            }
            case 1: {
                ((ChangePhoneActivity) this.host).setCountingDown(true);
                TextView target = (TextView) this.target;
                target.setText("重新发送");
                target.setEnabled(true);
                break;
            }
            default: {
                OrderListViewHolder host = (OrderListViewHolder) this.host;
                // The payment window has run out, so the row shows the cancelled-order text; the
                // OrderInfoData is not touched here.
                host.binding.payCountdownText.setText("订单已取消");
                break;
            }
        }
    }

    /**
     * 计时过程调用
     *
     * @param millisUntilFinished 剩余时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        Object host = this.host;
        switch (mode) {
            case 0: {
                // Integer division floors the value: 1999 ms gives 1 and 999 ms gives 0, so in
                // mode 0 the text stops changing once less than a second remains.
                long time = millisUntilFinished / 1000;
                if (time >= 1) {
                    TextView target = (TextView) this.target;
                    target.setText(time + "s未收到验证码?");
                    target.setTextColor(ContextCompat.getColor((BindPhoneActivity) host, R.color.text_color_sub));
                    target.setEnabled(false);
                    return;
                }
                return;
            }
            case 1: {
                long time = millisUntilFinished / 1000;
                TextView target = (TextView) this.target;
                target.setText(time + "s未收到验证码?");
                target.setEnabled(false);
                // At the 1-second tick, onFinish is called directly on the activity's
                // countDownTimer, if one is set.
                if (time == 1) {
                    CountDownTimer countDownTimer = ((ChangePhoneActivity) host).countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.onFinish();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                long time = millisUntilFinished / 1000;
                ((OrderInfoData) this.target).setCountdown(time);
                long minutes = time / 60;
                long remainingSec = time % 60;
                TextView payCountdownText = ((OrderListViewHolder) host).binding.payCountdownText;
                // For 125 seconds, minutes is 2 and the seconds are padded to two digits, so the
                // text ends in 2:05.
                payCountdownText.setText("剩余支付时间: " + minutes + ":" + kotlin.text.StringsKt.padStart(String.valueOf(remainingSec), 2, '0'));
                return;
            }
        }
    }

    /**
     * Duration is in milliseconds and comes from the caller; mode is always 2 here.
     */
    public CountdownTimer(OrderInfoData data, OrderListViewHolder host, long countdown) {
        super(countdown, 1000);
        mode = 2;
        target = data;
        this.host = host;
    }
}
