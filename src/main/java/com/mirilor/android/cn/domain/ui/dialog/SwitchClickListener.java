package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;

/**
 * 设置页面 开关点击监听
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int switchId;
    public final StudySettingDialog dialog;

    public SwitchClickListener(final StudySettingDialog dialog, final int id) {
        switchId = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Case 0 is auto play original and 1 is translation. Every other id, including 2, is eye
        // care mode.
        switch (switchId) {
            case 0: {
                //试听原音
                if (dialog.viewModel.isPlayOriginal()) {
                    // Each setter passes the properties entry for its delegate: 4, 3 and 0 here.
                    // These must stay aligned with the order of BookStudyViewModel.properties.
                    dialog.viewModel.playOriginal.setValue(dialog.viewModel, BookStudyViewModel.properties[4], Boolean.FALSE);
                    dialog.playSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.playOriginal.setValue(dialog.viewModel, BookStudyViewModel.properties[4], Boolean.TRUE);
                    dialog.playSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
            case 1: {
                //显示翻译
                if (dialog.viewModel.isShowTranslated()) {
                    dialog.viewModel.showTranslated.setValue(dialog.viewModel, BookStudyViewModel.properties[3], Boolean.FALSE);
                    dialog.translateSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.showTranslated.setValue(dialog.viewModel, BookStudyViewModel.properties[3], Boolean.TRUE);
                    dialog.translateSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
            default: {
                //护眼模式切换
                if (dialog.viewModel.isEyeCareMode()) {
                    dialog.viewModel.eyeCareMode.setValue(dialog.viewModel, BookStudyViewModel.properties[0], Boolean.FALSE);
                    dialog.eyeSwitch.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    dialog.viewModel.eyeCareMode.setValue(dialog.viewModel, BookStudyViewModel.properties[0], Boolean.TRUE);
                    dialog.eyeSwitch.setImageResource(R.mipmap.icon_auto_page_open);
                }
                break;
            }
        }
    }
}
