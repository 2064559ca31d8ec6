/*
 * Copies the id and name of a grade chosen in the add-student pop into that pop's gradeId and
 * gradeName.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.GradeInfoData

class StudentAddPopGradeChanged(private val pop: StudentAddPop) : (GradeInfoData) -> Unit {
    override fun invoke(data: GradeInfoData) {
        pop.gradeId = data.id
        pop.gradeName = data.gradeName
    }
}
