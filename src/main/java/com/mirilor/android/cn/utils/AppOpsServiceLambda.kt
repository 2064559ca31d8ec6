/*
 * Builds a no-argument function object that is declared to yield an AppOpsManager and holds the
 * AppPermissionManager it is given.
 */
package com.mirilor.android.cn.utils

import android.app.AppOpsManager

internal class AppOpsServiceLambda(private val manager: AppPermissionManager) : Function0<AppOpsManager> {
    override fun invoke(): AppOpsManager {
        throw NullPointerException()
    }
}
