/*
 * Click handling for the kids management screen. Action 0 closes it, 1 shows a delete popup over
 * the current kids list, and any other value shows an add popup with the view model's grade list
 * unless the five-kid limit is reached. Both popups are anchored to the binding's root view.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;

import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.ui.dialog.student.StudentAddPop;
import com.mirilor.android.cn.domain.ui.dialog.student.StudentDeletePop;
import com.mirilor.android.cn.domain.vm.StudentManagerViewModel;

import app.databinding.KidsManagerBinding;

/**
 * 宝贝管理界面点击事件
 */
public final class StudentManagerClickListener implements View.OnClickListener {

    public final int action;
    public final StudentManagerActivity activity;

    public StudentManagerClickListener(StudentManagerActivity activityArgument, int actionArgument) {
        action = actionArgument;
        activity = activityArgument;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        StudentManagerActivity activity = this.activity;
        switch (i) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // The delete popup receives the activity's kids list and a DeleteVerifyOpener as
                // its callback.
                BasePopup popup = new StudentDeletePop(activity, activity.kids,
                        new DeleteVerifyOpener(activity));
                View root = ((KidsManagerBinding) activity.getBinding()).root;
                popup.show(root);
                return;
            }
            default: {
                // 最多只能添加 5 个宝贝
                if (activity.kids.size() >= 5) {
                    activity.showToast("最多添加5个宝贝");
                } else {
                    // StudentCreateAction is passed as the action for the add popup to use.
                    BasePopup popup = new StudentAddPop(activity,
                            activity.getViewModel().getGradeList(),
                            new StudentCreateAction(activity));
                    View root = ((KidsManagerBinding) activity.getBinding()).root;
                    popup.show(root);
                }
                return;
            }
        }
    }
}
