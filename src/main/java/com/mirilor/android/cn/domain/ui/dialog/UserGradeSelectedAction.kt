/*
 * Passes the grade picked in the adapter to the dialog's onGradeSelected callback, doing nothing
 * when that callback is null.
 */
package com.mirilor.android.cn.domain.ui.dialog

import com.mirilor.android.cn.domain.model.GradeInfoData

// 设置Adapter点击事件
class UserGradeSelectedAction(private val dialog: UserGradeDialog) : Function1<GradeInfoData, Unit> {
    override fun invoke(data: GradeInfoData) {
        // 传递选中数据
        dialog.onGradeSelected?.invoke(data)
    }
}
