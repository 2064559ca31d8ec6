/*
 * Shows one kid's name, grade and avatar, and lets the user tap through to edit each of them. The
 * constructor requires a non-null context, grade list and kid. onBind fills the views from the kid
 * and gives four views DetailPopClickListener instances, and that listener opens the name, avatar
 * and grade popups using this object's context, kid and grades.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.GradeInfoData;
import com.mirilor.android.cn.domain.model.StudentInfoData;
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.UserInfoBinding;
import intrinsics.NullChecks;

public final class StudentDetailPop extends BasePopup {
    public final Context context;
    /**
     * Passed unchanged to the grade picker opened by the detail listener's default branch.
     */
    public final List<GradeInfoData> grades;
    public final StudentInfoData kid;
    public final Function1<? super Integer, Unit> onEdit;
    public final Function1<? super String, Unit> onAvatarChange;
    public final Function1<? super GradeInfoData, Unit> onDelete;

    public StudentDetailPop(
            StudentManagerActivity context,
            ArrayList<GradeInfoData> gradeInfoData,
            StudentInfoData kid,
            Function1<? super Integer, Unit> onEdit,
            Function1<? super String, Unit> onAvatarChange,
            Function1<? super GradeInfoData, Unit> onDelete) {
        super(R.layout.layout_pop_student_detail, context, null);

        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("gradeInfoData", gradeInfoData);
        NullChecks.checkNotNullParameter("kid", kid);
        this.context = context;
        this.grades = gradeInfoData;
        this.kid = kid;
        this.onEdit = onEdit;
        this.onAvatarChange = onAvatarChange;
        this.onDelete = onDelete;
    }

    @Override
    public final void onBind(ViewDataBinding binding) {
        NullChecks.checkNotNullParameter("binding", (UserInfoBinding) binding);
        UserInfoBinding binding2 = (UserInfoBinding) this.binding;
        // 返回按钮
        binding2.avatarImage.setOnClickListener(new DetailPopClickListener(this, 0));
        // 编辑昵称
        binding2.phoneLayout.setOnClickListener(new DetailPopClickListener(this, 1));
        // schoolLayout gets index 2, which opens the avatar popup, and nameLayout gets index 3,
        // which opens the grade picker.
        binding2.schoolLayout.setOnClickListener(new DetailPopClickListener(this, 2));
        binding2.nameLayout.setOnClickListener(new DetailPopClickListener(this, 3));
        // 昵称
        String kidName = this.kid.getRealName();
        // The kid's real name is shown in phoneText.
        binding2.phoneText.setText(kidName);
        // 年级
        String gradeName = this.kid.getGradeName();

        // The grade name is shown in nameText.
        binding2.nameText.setText(gradeName);
        // 设置头像
        int avatarIcon;
        // Avatar types 1 and 2 map to their own images; any other value, including 0 or 3, shows
        // the third image, and the chosen image is set on arrowImage.
        switch (this.kid.getAvatarType()) {
            case 1:
                avatarIcon = R.mipmap.img_kid_avatar_1;
                break;
            case 2:
                avatarIcon = R.mipmap.img_kid_avatar_2;
                break;
            default:
                avatarIcon = R.mipmap.img_kid_avatar_3;
                break;
        }
        ((UserInfoBinding) this.binding).arrowImage.setImageResource(avatarIcon);
    }
}
