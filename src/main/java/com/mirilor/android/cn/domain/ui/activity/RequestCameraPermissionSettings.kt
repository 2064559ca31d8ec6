/*
 * Wraps the activity as a no-argument function that opens its app details page, passed to the
 * camera request.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.ui.activity.PermissionManageActivity.Companion.openAppSettings

internal class RequestCameraPermissionSettings(
    private val activity: PermissionManageActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openAppSettings()
    }
}
