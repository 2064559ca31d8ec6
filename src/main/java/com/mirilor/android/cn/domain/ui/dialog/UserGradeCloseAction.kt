/*
 * Hides the grade dialog with its exit animation whenever the close button is clicked.
 */
package com.mirilor.android.cn.domain.ui.dialog

import android.view.View

// 设置关闭按钮点击事件
class UserGradeCloseAction(private val dialog: UserGradeDialog) : Function1<View, Unit> {
    override fun invoke(View: View) {
        dialog.hideWithAnimation()
    }
}
