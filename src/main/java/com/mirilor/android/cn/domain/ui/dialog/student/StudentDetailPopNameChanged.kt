/*
 * Writes an edited nickname into the detail pop's phoneText and passes that same name on to the
 * pop's onAvatarChange callback.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import app.databinding.UserInfoBinding

/**
 * 编辑昵称
 */
class StudentDetailPopNameChanged(private val pop: StudentDetailPop) : (String) -> Unit {
    override fun invoke(name: String) {
        val view: UserInfoBinding = pop.binding as UserInfoBinding
        view.phoneText.setText(name)
        pop.onAvatarChange.invoke(name)
    }
}
