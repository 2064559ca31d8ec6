/*
 * Hands the chosen student to the delete pop's onDelete callback, then hides that pop with its
 * animation.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.StudentInfoData

class StudentDeletePopConfirm(private val pop: StudentDeletePop) : (StudentInfoData) -> Unit {
    override fun invoke(data: StudentInfoData) {
        pop.onDelete.invoke(data)
        pop.hideWithAnimation()
    }
}
