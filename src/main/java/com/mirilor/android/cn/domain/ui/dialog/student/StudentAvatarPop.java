/*
 * Shows three avatar choices for a kid and a save button, with AvatarPopClickListener instances
 * wired by index in onBind. The chosen avatar is kept in avatarType, and the listener reports it
 * on save through onAvatarSelected when kid is non-null, or through onNewKid otherwise.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.StudentInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.databinding.StudentAvatarBinding;
import intrinsics.NullChecks;

public final class StudentAvatarPop extends BasePopup {
    public final StudentInfoData kid;
    public final String name;
    public final Function2<String, Integer, Unit> onNewKid;
    public final Function1<? super Integer, Unit> onAvatarSelected;

    /**
     * Starts at 1 whatever the kid's current avatar is, and onBind highlights no slot, so saving
     * without a tap reports 1.
     */
    public int avatarType;

    public StudentAvatarPop(
            Context context,
            StudentInfoData kid,
            Function1<? super Integer, Unit> onAvatarSelected) {
        super(R.layout.layout_pop_student_avatar, context, null);
        NullChecks.checkNotNullParameter("context", context);
        this.kid = kid;
        // This constructor leaves name and onNewKid null, so only the onAvatarSelected path can
        // report a choice.
        this.name = null;
        this.onNewKid = null;
        this.onAvatarSelected = onAvatarSelected;
        this.avatarType = 1;

    }

    @Override
    public final void onBind(ViewDataBinding binding) {
        NullChecks.checkNotNullParameter("binding", (StudentAvatarBinding) binding);
        StudentAvatarBinding binding2 = (StudentAvatarBinding) this.binding;
        // 返回按钮
        binding2.imgBack.setOnClickListener(new AvatarPopClickListener(this, 0));
        // 保存按钮
        binding2.tvStudentSaveNext.setOnClickListener(new AvatarPopClickListener(this, 1));
        // Indices 2, 3 and 4 set avatarType to 1, 2 and 3.
        binding2.avatar1.setOnClickListener(new AvatarPopClickListener(this, 2));
        binding2.avatar2.setOnClickListener(new AvatarPopClickListener(this, 3));
        binding2.avatar3.setOnClickListener(new AvatarPopClickListener(this, 4));
    }
}
