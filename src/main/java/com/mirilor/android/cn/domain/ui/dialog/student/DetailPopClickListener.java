/*
 * Handles the four tappable areas of the student detail popup: index 0 closes it, and indices 1, 2
 * and 3 each open a child popup for the same kid, for the name, the avatar and the grade. Each
 * child gets a callback object wrapping the detail popup, so results flow back to it. Each child
 * is shown anchored on the detail popup's root view, and the detail popup stays open underneath.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;

import com.mirilor.android.cn.base.BasePopup;

import app.databinding.UserInfoBinding;
import intrinsics.NullChecks;

public final class DetailPopClickListener implements View.OnClickListener {
    /**
     * Set by StudentDetailPop.onBind from 0 to 3; any value above 2 opens the grade picker.
     */
    public final int index;
    public final StudentDetailPop pop;

    public DetailPopClickListener(StudentDetailPop popup, int index) {
        this.index = index;
        this.pop = popup;
    }

    @Override
    public final void onClick(View v) {
        StudentDetailPop studentDetailPop = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", studentDetailPop);
                studentDetailPop.hideWithAnimation();
                return;
            case 1: {
                NullChecks.checkNotNullParameter("this$0", studentDetailPop);
                // StudentDetailPopNameChanged receives the edited name; StudentEditPop reports a
                // save only when its kid is non-null, and the detail popup's constructor requires
                // a non-null kid.
                BasePopup editPop = new StudentEditPop(
                        studentDetailPop.context, studentDetailPop.kid, new StudentDetailPopNameChanged(studentDetailPop));
                View view = ((UserInfoBinding) studentDetailPop.binding).mRoot;
                // Throws if the binding has no root view, because the child popup needs an anchor.
                NullChecks.checkNotNullExpressionValue("getRoot(...)", view);
                editPop.show(view);
                return;
            }
            case 2: {
                NullChecks.checkNotNullParameter("this$0", studentDetailPop);
                // The avatar popup gets the kid, so its save path reports only the avatar type, to
                // StudentDetailPopAvatarSelected.
                BasePopup avatarPop = new StudentAvatarPop(
                        studentDetailPop.context, studentDetailPop.kid, new StudentDetailPopAvatarSelected(studentDetailPop));
                View view = ((UserInfoBinding) studentDetailPop.binding).mRoot;
                NullChecks.checkNotNullExpressionValue("getRoot(...)", view);
                avatarPop.show(view);
                return;
            }
            default: {
                NullChecks.checkNotNullParameter("this$0", studentDetailPop);
                // The grade picker gets this popup's grade list, and its result goes through
                // StudentDetailPopGradeChanged.
                BasePopup gradePop = new StudentGradePopup(
                       studentDetailPop.context, studentDetailPop.kid, studentDetailPop.grades, new StudentDetailPopGradeChanged(studentDetailPop));
                View view = ((UserInfoBinding) studentDetailPop.binding).mRoot;
                NullChecks.checkNotNullExpressionValue("getRoot(...)", view);
                gradePop.show(view);
                return;
            }
        }
    }
}
