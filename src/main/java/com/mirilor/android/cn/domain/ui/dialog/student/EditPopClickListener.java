/*
 * Dispatches taps in the name-editing popup: index 0 closes it, and any other index reads the
 * edited name and saves it. Saving goes through the popup's onSave callback, and the popup's kid
 * field decides whether anything happens at all.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.databinding.StudentEditBaseBinding;
import intrinsics.NullChecks;

public final class EditPopClickListener implements View.OnClickListener {
    public final int index;
    public final StudentEditPop pop;

    public EditPopClickListener(StudentEditPop popup, int index) {
        this.index = index;
        this.pop = popup;
    }

    @Override
    public final void onClick(View view) {
        StudentEditPop studentEditPop = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", studentEditPop);
                studentEditPop.hideWithAnimation();
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", studentEditPop);
                // The text is passed on as typed, with no empty or trim check, so an empty name
                // reaches onSave.
                String newName = ((StudentEditBaseBinding) studentEditPop.binding).kidNameEdit.getText().toString();

                // With no kid, the save tap is ignored and the popup stays open; otherwise the
                // popup hides before onSave runs, even if onSave is null.
                if (studentEditPop.kid != null) {
                    studentEditPop.hideWithAnimation();
                    Function1 function1 = studentEditPop.onSave;
                    if (function1 != null) {
                        function1.invoke(newName);
                    }
                }
                return;
        }
    }
}
