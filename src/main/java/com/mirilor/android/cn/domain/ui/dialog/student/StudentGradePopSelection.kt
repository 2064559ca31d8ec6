/*
 * Stores the grade the user taps as the grade popup's selectedGrade, replacing any earlier choice.
 */
package com.mirilor.android.cn.domain.ui.dialog.student

import com.mirilor.android.cn.domain.model.GradeInfoData

class StudentGradePopSelection(private val pop: StudentGradePopup) : (GradeInfoData) -> Unit {
    override fun invoke(grade: GradeInfoData) {
        pop.selectedGrade = grade
    }
}
