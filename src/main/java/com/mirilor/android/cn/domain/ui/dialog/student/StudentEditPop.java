/*
 * Shows a field for editing a kid's name, with back and save controls wired to
 * EditPopClickListener. When a kid is given, onBind sets the edit title and fills the field with
 * the kid's real name, using an empty string for a null name. The listener saves only when kid is
 * non-null.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.StudentInfoData;
import com.mirilor.android.cn.domain.ui.dialog.InputTextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.StudentEditBaseBinding;
import intrinsics.NullChecks;

public final class StudentEditPop extends BasePopup {

    public final Context context;
    /**
     * May be null; the popup then keeps the layout's default title and an empty field, and save
     * taps do nothing.
     */
    public final StudentInfoData kid;
    public final Function1<? super String, Unit> onSave;

    public StudentEditPop(
            Context context,
            StudentInfoData kid,
            Function1<? super String, Unit> onSave) {
        super(R.layout.layout_pop_student_edit, context, null);

        NullChecks.checkNotNullParameter("context", context);
        this.context = context;
        this.kid = kid;
        this.onSave = onSave;
    }

    @Override
    public final void onBind(ViewDataBinding binding) {

        NullChecks.checkNotNullParameter("binding", (StudentEditBaseBinding) binding);
        StudentEditBaseBinding binding2 = (StudentEditBaseBinding) this.binding;
        binding2.backImage.setOnClickListener(new EditPopClickListener(this, 0));
        if (this.kid != null) {
            // 显示编辑模式的标题
            binding2.titleText.setText("编辑宝贝");
            String realName = this.kid.getRealName();
            binding2.kidNameEdit.setText(realName == null ? "" : realName);
        }

        // The watcher is added after the initial setText, so the prefilled name does not trigger
        // it.
        binding2.kidNameEdit.addTextChangedListener(new InputTextWatcher(this, 2));
        // Index 1 reaches EditPopClickListener's save branch.
        binding2.saveNextText.setOnClickListener(new EditPopClickListener(this, 1));
    }
}
