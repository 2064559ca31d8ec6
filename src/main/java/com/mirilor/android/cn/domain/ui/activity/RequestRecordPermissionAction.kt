/*
 * Callback that only delegates to the activity's requestRecordPermission when invoked.
 */
package com.mirilor.android.cn.domain.ui.activity

internal class RequestRecordPermissionAction(private val activity: TopicDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.requestRecordPermission()
    }
}
