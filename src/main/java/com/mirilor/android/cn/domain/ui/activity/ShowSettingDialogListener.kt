package com.mirilor.android.cn.domain.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * "去设置": opens this app's details page in the system settings, where the permission can be granted.
 */
class ShowSettingDialogListener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
