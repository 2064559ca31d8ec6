package com.mirilor.android.cn.domain.ui.dialog;

import com.mirilor.android.cn.domain.vm.BookStudyViewModel;
import com.mirilor.android.cn.widget.SpeedSeekBar;

/**
 * 速度更新监听器.
 */
public final class ViewModelSpeedListener implements SpeedSeekBar.OnSpeedChangeListener {

    public final StudySettingDialog dialog;

    public ViewModelSpeedListener(final StudySettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSpeedChanged(float progress) {
        // Index 2 of properties belongs to playSpeed.
        dialog.viewModel.playSpeed.setValue(dialog.viewModel, BookStudyViewModel.properties[2], progress);
    }
}
