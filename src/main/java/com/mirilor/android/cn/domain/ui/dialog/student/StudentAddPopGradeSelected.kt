/*
 * Handles a grade pick in the add-student pop: it hides the soft keyboard first, then stores the
 * grade's id and name on the pop.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.GradeInfoData

class StudentAddPopGradeSelected(private val pop: StudentAddPop) : (GradeInfoData) -> Unit {
    override fun invoke(data: GradeInfoData) {
        pop.hideSoftInput()
        pop.gradeId = data.id
        pop.gradeName = data.gradeName
    }
}
