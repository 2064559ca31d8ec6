/*
 * Shows the avatar picked for a student in the detail pop's arrowImage, then reports the avatar
 * type to the pop's onEdit callback.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.R
import app.databinding.UserInfoBinding

/**
 * 编辑头像
 */
class StudentDetailPopAvatarSelected(private val pop: StudentDetailPop) : (Int) -> Unit {
    override fun invoke(type: Int) {
        val view: UserInfoBinding = pop.binding as UserInfoBinding
        // Types 1 and 2 map to avatars 1 and 2; any other value, such as 0 or 5, falls back to
        // avatar 3.
        view.arrowImage.setImageResource(
            when (type) {
                1 -> R.mipmap.img_kid_avatar_1
                2 -> R.mipmap.img_kid_avatar_2
                else -> R.mipmap.img_kid_avatar_3
            }
        )
        pop.onEdit.invoke(type)
    }
}
