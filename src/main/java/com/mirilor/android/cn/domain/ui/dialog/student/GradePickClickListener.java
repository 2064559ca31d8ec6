/*
 * Handles the grade picker's two buttons by index: 0 closes it, and any other index reports a
 * grade and then closes it. The reported grade comes from the popup's selectedGrade, with its
 * gradeList as the fallback.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;

import com.mirilor.android.cn.domain.model.GradeInfoData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import intrinsics.NullChecks;

public final class GradePickClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value, not only 1, confirms.
     */
    public final int index;
    public final StudentGradePopup pop;

    public GradePickClickListener(StudentGradePopup popup, int index) {
        this.index = index;
        this.pop = popup;
    }

    @Override
    public final void onClick(View view) {
        StudentGradePopup studentGradePopup = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", studentGradePopup);
                studentGradePopup.hideWithAnimation();
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", studentGradePopup);
                Function1 function1 = studentGradePopup.onSelect;
                if (function1 != null) {
                    GradeInfoData gradeInfoData = studentGradePopup.selectedGrade;
                    // When selectedGrade is null, the first grade of gradeList is passed
                    // instead.
                    if (gradeInfoData == null) {
                        gradeInfoData = (GradeInfoData) CollectionsKt.firstOrNull(studentGradePopup.gradeList);
                    }
                    // firstOrNull returns null for an empty gradeList, so onSelect can still
                    // receive null.
                    function1.invoke(gradeInfoData);
                }
                // The popup closes after a confirm whether or not onSelect is set.
                studentGradePopup.hideWithAnimation();
                return;
        }
    }
}
