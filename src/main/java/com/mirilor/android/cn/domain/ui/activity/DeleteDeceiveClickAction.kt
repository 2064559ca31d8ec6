/*
 * Wraps a delete click for one device as a no-argument function; invoking it dispatches
 * DeleteDeceive with that device's id to the activity.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.DeceiveInfoData
import app.intent.DeleteDeceive

/**
 * @description:  删除设备MVI Intent 事件触发
 */
class DeleteDeceiveClickAction(
    private val activity: DeviceManageActivity,
    private val deceive: DeceiveInfoData
): Function0<Unit> {
    override fun invoke() {
        activity.dispatchIntent(DeleteDeceive(deceive.id))
    }
}
