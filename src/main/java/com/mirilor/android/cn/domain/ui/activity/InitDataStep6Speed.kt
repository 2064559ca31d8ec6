/*
 * Opens the topic setting dialog with the view model's current play speed, passing a
 * SpeedSettingListener bound to the same activity.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.ui.dialog.TopicSettingDialog

internal class InitDataStep6Speed(private val activity: TopicDetailActivity) : () -> Unit {
    override fun invoke() {
        TopicSettingDialog(
            activity,
            activity.viewModel.playSpeed,
            SpeedSettingListener(activity)
        ).show()
    }
}
