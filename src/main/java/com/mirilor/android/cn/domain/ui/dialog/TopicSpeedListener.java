/*
 * Copies each slider change into the owning TopicSettingDialog's speed field, which is reported
 * only when that dialog is dismissed.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import com.mirilor.android.cn.widget.SpeedSeekBar;

public final class TopicSpeedListener implements SpeedSeekBar.OnSpeedChangeListener {

    public final TopicSettingDialog topicDialog;

    public TopicSpeedListener(final TopicSettingDialog dialog) {
        topicDialog = dialog;
    }

    @Override
    public void onSpeedChanged(float progress) {
        topicDialog.speed = progress;
    }
}
