/*
 * Returns a new PermissionHelper for the given activity each time this factory is invoked.
 */
package com.mirilor.android.cn.base

import com.mirilor.ext.permission.PermissionHelper

/**
 * 创建绑定当前 Activity 的 PermissionHelper
 */
internal class BaseDbActivityPermissionHelper(private val activity: BaseBindingActivity<*>) : () -> PermissionHelper {
    
    override fun invoke(): PermissionHelper {
        return PermissionHelper(activity)
    }
}
