/*
 * Maps each permission choice to its Android manifest permission string. NOTIFICATIONS is marked
 * as needing API 33 (TIRAMISU), and the InlinedApi lint warning for newer constants is suppressed.
 */
package com.mirilor.android.cn.utils

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi

@SuppressLint("InlinedApi")
enum class MainPermission(val permissionName: String) {
    CONTACTS(Manifest.permission.READ_CONTACTS),
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    MANAGE_ALL_FILES(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
}
