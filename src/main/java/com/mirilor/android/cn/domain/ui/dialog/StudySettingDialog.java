/*
 * Shows a full-width study settings sheet anchored to the bottom of the screen. It reflects three
 * boolean settings of the view model as open or closed icons. It also shows the playback speed on
 * a seek bar. SwitchClickListener (codes 0 to 2) and ViewModelSpeedListener write every change
 * straight back into the view model, so nothing is applied on close. Dismissing the sheet calls
 * onDismissCallback after the window is gone.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;
import com.mirilor.android.cn.widget.SpeedSeekBar;

import kotlin.jvm.functions.Function0;

public final class StudySettingDialog extends Dialog {

    public final BookStudyViewModel viewModel;
    public final Function0 onDismissCallback;

    /** 播放速度滑块 */
    public final SpeedSeekBar seekBar;
    /** 是否显示翻译开关 */
    public final ImageView translateSwitch;
    /** 自动播放原音开关 */
    public final ImageView playSwitch;
    /** 是否使用护眼模式开关 */
    public final ImageView eyeSwitch;
    /** 显示翻译开关布局 */
    public final LinearLayout layoutTranslated;
    /**
     * The divider beside the translation row, shown and hidden together with it.
     */
    public final View lineTranslated;

    public StudySettingDialog(final BookStudyActivity activity, final BookStudyViewModel vm,
                              final Function0 onDismissCallback) {
        super(activity, R.style.custom_dialog);
        viewModel = vm;
        this.onDismissCallback = onDismissCallback;
        View view = View.inflate(activity, R.layout.layout_pop_study_setting,
                null);
        setContentView(view);

        Window w = getWindow();
        if (w != null) w.setGravity(Gravity.BOTTOM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is set to the display's width so the sheet spans the screen edge to edge.
        p.width = display.getWidth();
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        seekBar = findViewById(R.id.speedSeekBar);
        translateSwitch = findViewById(R.id.img_switch_translated);
        playSwitch = findViewById(R.id.img_switch_play);
        eyeSwitch = findViewById(R.id.img_switch_eye);
        layoutTranslated = findViewById(R.id.layout_switch_translated);
        lineTranslated = findViewById(R.id.line_switch_translated);

        //初始化开关
        if (viewModel.isPlayOriginal()) {
            playSwitch.setImageResource(R.mipmap.icon_auto_page_open);
        } else {
            playSwitch.setImageResource(R.mipmap.icon_auto_page_close);
        }
        if (viewModel.isShowTranslated()) {
            translateSwitch.setImageResource(R.mipmap.icon_auto_page_open);
        } else {
            translateSwitch.setImageResource(R.mipmap.icon_auto_page_close);
        }
        if (viewModel.isEyeCareMode()) {
            eyeSwitch.setImageResource(R.mipmap.icon_auto_page_open);
        } else {
            eyeSwitch.setImageResource(R.mipmap.icon_auto_page_close);
        }
        //英语文章显示翻译开关
        layoutTranslated.setVisibility("ENGLISH".equals(viewModel.getLastMessage()) ? View.VISIBLE : View.GONE);
        lineTranslated.setVisibility("ENGLISH".equals(viewModel.getLastMessage()) ? View.VISIBLE : View.GONE);
        // Codes 0, 1 and 2 select the play-original, translation and eye-care branches of
        // SwitchClickListener.
        playSwitch.setOnClickListener(new SwitchClickListener(this, 0));
        translateSwitch.setOnClickListener(new SwitchClickListener(this, 1));
        eyeSwitch.setOnClickListener(new SwitchClickListener(this, 2));
        // The stored speed is applied before the listener is attached, so this initial value is
        // not reported as a change.
        seekBar.setSelectedSpeed(viewModel.getPlaySpeed());
        seekBar.setOnSpeedChangeListener(new ViewModelSpeedListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback runs after the window has closed, on every call to dismiss, including a
        // close by touching outside.
        onDismissCallback.invoke();
    }
}
