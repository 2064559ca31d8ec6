/*
 * Writes each slider change straight to the dialog's view model as the play speed, so it takes
 * effect while the dialog is open rather than on dismiss.
 */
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
        dialog.viewModel.setPlaySpeed(progress);
    }
}
