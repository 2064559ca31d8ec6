/*
 * Toggles one boolean setting of StudySettingDialog's view model on each click and swaps the
 * matching switch icon between its open and closed images.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;

/**
 * 设置页面 开关点击监听
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * 0 selects play-original and 1 selects translation; any other value, not only 2, falls
     * through to eye-care mode.
     */
    public final int switchId;
    public final StudySettingDialog dialog;

    public SwitchClickListener(final StudySettingDialog dialog, final int id) {
        switchId = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Each branch reads the current value, writes its inverse and then sets the matching icon,
        // so the icon follows the view model as long as nothing else changes that setting while
        // the dialog is open.
        switch (switchId) {
            case 0: {
                //试听原音
                if (dialog.viewModel.isPlayOriginal()) {
                    dialog.viewModel.setPlayOriginal(false);
                    dialog.playSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.setPlayOriginal(true);
                    dialog.playSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
            case 1: {
                //显示翻译
                if (dialog.viewModel.isShowTranslated()) {
                    dialog.viewModel.setShowTranslated(false);
                    dialog.translateSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.setShowTranslated(true);
                    dialog.translateSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
            default: {
                //护眼模式切换
                if (dialog.viewModel.isEyeCareMode()) {
                    dialog.viewModel.setEyeCareMode(false);
                    dialog.eyeSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.setEyeCareMode(true);
                    dialog.eyeSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
        }
    }
}
