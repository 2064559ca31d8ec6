/*
 * Routes every tap in the add-student popup to one action chosen by the index fixed at
 * construction, reading and writing the StudentAddPop's shared fields (avatarType, kidName,
 * gradeId, gradeName) and its PhotoPickerBaseBinding. StudentAddPop.onBind creates one listener
 * per control: index 0 closes, 1 to 3 pick an avatar slot, and 4 submits. Only the submit path
 * passes data out of the popup, by calling onSubmit with the values that the other paths and the
 * grade callbacks have stored.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;
import android.widget.Toast;

import com.mirilor.android.cn.R;

import kotlin.jvm.functions.Function4;

import app.databinding.PhotoPickerBaseBinding;
import intrinsics.NullChecks;

public final class AddPopClickListener implements View.OnClickListener {
    /**
     * Selects the action; StudentAddPop uses 0 for close, 1 to 3 for the three avatar slots and 4
     * for submit, and any value above 3 falls into the submit branch.
     */
    public final int index;
    public final StudentAddPop pop;

    public AddPopClickListener(StudentAddPop popup, int index) {
        this.index = index;
        this.pop = popup;
    }

    @Override
    public final void onClick(View view) {
        StudentAddPop studentAddPop = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", studentAddPop);
                studentAddPop.hideWithAnimation();
                return;
            case 1: {
                NullChecks.checkNotNullParameter("this$0", studentAddPop);
                // Closes the keyboard opened by the name field before the avatar choice changes.
                studentAddPop.hideSoftInput();
                // The slot number doubles as the avatar type later passed to onSubmit, so slot 1
                // gives 1; the three branches differ only in which slot gets the selected
                // background, and the other two are reset so exactly one is highlighted.
                studentAddPop.avatarType = 1;
                PhotoPickerBaseBinding binding = (PhotoPickerBaseBinding) studentAddPop.binding;
                binding.photoSlot1.setBackgroundResource(R.drawable.bg_avatar_selected);
                binding.photoSlot2.setBackgroundResource(R.drawable.bg_avatar_unselect);
                binding.photoSlot3.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
            case 2: {
                NullChecks.checkNotNullParameter("this$0", studentAddPop);
                studentAddPop.hideSoftInput();
                studentAddPop.avatarType = 2;
                PhotoPickerBaseBinding binding = (PhotoPickerBaseBinding) studentAddPop.binding;
                binding.photoSlot2.setBackgroundResource(R.drawable.bg_avatar_selected);
                binding.photoSlot1.setBackgroundResource(R.drawable.bg_avatar_unselect);
                binding.photoSlot3.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
            case 3: {
                NullChecks.checkNotNullParameter("this$0", studentAddPop);
                studentAddPop.hideSoftInput();
                studentAddPop.avatarType = 3;
                PhotoPickerBaseBinding binding = (PhotoPickerBaseBinding) studentAddPop.binding;
                binding.photoSlot3.setBackgroundResource(R.drawable.bg_avatar_selected);
                binding.photoSlot2.setBackgroundResource(R.drawable.bg_avatar_unselect);
                binding.photoSlot1.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
            default:
                NullChecks.checkNotNullParameter("this$0", studentAddPop);
                // The typed name is stored in kidName before validation, so even a rejected empty
                // entry overwrites the previous value.
                String name = ((PhotoPickerBaseBinding) studentAddPop.binding).inputText.getText().toString();
                studentAddPop.kidName = name;
                CharSequence inputStr = name;
                int i = inputStr.length();
                // Only a zero-length name is rejected; the text is not trimmed, so a name made
                // only of spaces passes.
                if (i == 0) {
                    Toast.makeText(studentAddPop.context, "请先输入宝贝昵称", 0).show();
                } else {
                    Function4 function4 = studentAddPop.onSubmit;
                    if (function4 != null) {
                        // gradeId is boxed to Long for the Function4 call; unless a grade callback
                        // changed them, the values sent are the constructor defaults: grade id 1
                        // with its label and avatar 1.
                        function4.invoke(studentAddPop.kidName, studentAddPop.avatarType, Long.valueOf(studentAddPop.gradeId), studentAddPop.gradeName);
                    }
                    // The popup closes after submit even when onSubmit is null, but stays open
                    // after an empty name so the user can retry.
                    studentAddPop.hideWithAnimation();
                }
                return;
        }
    }
}
