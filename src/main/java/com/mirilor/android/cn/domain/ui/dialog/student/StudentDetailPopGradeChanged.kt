/*
 * Shows an edited grade's name in the detail pop's nameText and passes the same grade object on to
 * the pop's onDelete callback.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.GradeInfoData
import app.databinding.UserInfoBinding

/**
 * 编辑年级
 */
class StudentDetailPopGradeChanged(private val pop: StudentDetailPop) : (GradeInfoData?) -> Unit {
    override fun invoke(data: GradeInfoData?) {
        // A null grade does nothing: no text change and no callback.
        data?.run {
            val view: UserInfoBinding = pop.binding as UserInfoBinding
            view.nameText.setText(gradeName)
            pop.onDelete.invoke(this)
        }
    }
}
