/*
 * Shows a full-width, bottom-anchored dialog that holds only a speed seek bar. The dialog keeps
 * the chosen speed in its own field, which TopicSpeedListener updates as the slider moves. It
 * reports the final value to onClose when dismissed, instead of writing it anywhere during use.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.widget.SpeedSeekBar;

import kotlin.jvm.functions.Function1;

public final class TopicSettingDialog extends Dialog {

    public final SpeedSeekBar seekBar;
    public final Function1 onClose;
    /**
     * This starts as the speed passed in, so closing without moving the slider hands that same
     * value to onClose.
     */
    public float speed;

    public TopicSettingDialog(final BaseMviActivity context, final float speed,
                              final Function1 onClose) {
        super(context, R.style.custom_dialog);
        this.onClose = onClose;
        this.speed = speed;
        View view = View.inflate(context, R.layout.layout_pop_topic_setting,
                null);
        setContentView(view);

        Window w = getWindow();
        if (w != null) w.setGravity(Gravity.BOTTOM);
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth();
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        seekBar = findViewById(R.id.speedSeekBar);
        seekBar.setSelectedSpeed(speed);
        seekBar.setOnSpeedChangeListener(new TopicSpeedListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after the window closes and passes the latest speed, boxed as a Float, for the
        // caller to apply.
        onClose.invoke(speed);
    }
}
