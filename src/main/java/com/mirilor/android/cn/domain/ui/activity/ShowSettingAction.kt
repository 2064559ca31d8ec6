/*
 * Shows a confirm dialog asking for microphone access, explaining which features need it.
 * Confirming runs ShowSettingDialogListener bound to the activity.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog

internal class ShowSettingAction(private val activity: TopicDetailActivity) : () -> Unit {
    override fun invoke() {
        // 引导去设置里授予权限
        ConfirmDialog(
            context = activity,
            title = "\"示例应用\"想访问你的麦克风",
            subTitle = "若不允许，将无法使用跟读评测、背诵录音等功能",
            confirmText = "去设置",
            cancelText = "取消",
            onConfirm = ShowSettingDialogListener(activity)
        ).show()
    }
}
