/*
 * Builds the popup for adding a kid: a name field, three avatar slots, a two-column grade grid and
 * a submit control. onBind attaches AddPopClickListener instances and grade callbacks that write
 * into this object's mutable fields, and the submit listener later reads those fields and passes
 * them to onSubmit. The fields start with defaults, so a submit without any selection still sends
 * avatar 1 and grade id 1 with its label.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.GradeInfoData;
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity;
import com.mirilor.android.cn.domain.ui.adapter.UserGradeAdapter;
import com.mirilor.android.cn.domain.ui.dialog.InputTextWatcher;
import com.mirilor.android.cn.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.databinding.PhotoPickerBaseBinding;
import intrinsics.NullChecks;

public final class StudentAddPop extends BasePopup {
    public final Context context;
    public final List<GradeInfoData> grades;
    public final Function4<? super String, ? super Integer, ? super Long, ? super String, Unit> onSubmit;

    /**
     * Avatar slot 1 to 3, set by the slot listeners.
     */
    public int avatarType;
    /**
     * Starts at 1, the same id passed to UserGradeAdapter in onBind, and gradeName starts with the
     * first-grade label.
     */
    public long gradeId;
    public String gradeName;
    /**
     * Starts empty and is overwritten only on submit, with the text of the name field.
     */
    public String kidName;
    public UserGradeAdapter gradeAdapter;

    public StudentAddPop(
            StudentManagerActivity context,
            ArrayList<GradeInfoData> gradeList,
            Function4<? super String, ? super Integer, ? super Long, ? super String, Unit> onSubmit) {
        super(R.layout.layout_pop_student_add, context, null);
        this.context = context;
        this.grades = gradeList;
        this.onSubmit = onSubmit;
        this.kidName = "";
        this.avatarType = 1;
        this.gradeId = 1L;
        this.gradeName = "一年级";
    }

    @Override
    public final void onBind(ViewDataBinding binding) {
        StudentAddPop studentAddPop = this;
        // The parameter is only null-checked; the views are read from the binding field inherited
        // from BasePopup.
        NullChecks.checkNotNullParameter("binding", (PhotoPickerBaseBinding) binding);
        PhotoPickerBaseBinding binding2 = (PhotoPickerBaseBinding) studentAddPop.binding;
        StudentAddPop popup = studentAddPop;
        binding2.addImage.setOnClickListener(new AddPopClickListener(popup, 0));
        // StudentAddPopGradeSelected is given this popup and receives grade taps from the grid's
        // adapter.
        StudentAddPopGradeSelected onGradeSelected = new StudentAddPopGradeSelected(popup);

        List grades = studentAddPop.grades;
        studentAddPop.gradeAdapter = new UserGradeAdapter(grades, 1L, onGradeSelected);
        RecyclerView recyclerView = binding2.photoList;
        recyclerView.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(recyclerView.getContext(), 2));
        // Existing decorations are removed first, so a second bind does not add another spacing
        // decoration and double the gaps.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The span of 2 matches the GridLayoutManager's two columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 20));
        recyclerView.setAdapter(studentAddPop.gradeAdapter);

        // Slots 1 to 3 map to listener indices 1 to 3, and so to avatarType 1 to 3.
        binding2.photoSlot1.setOnClickListener(new AddPopClickListener(popup, 1));
        binding2.photoSlot2.setOnClickListener(new AddPopClickListener(popup, 2));
        binding2.photoSlot3.setOnClickListener(new AddPopClickListener(popup, 3));
        StudentAddPopGradeChanged onNameChanged = new StudentAddPopGradeChanged(popup);

        studentAddPop.gradeAdapter = new UserGradeAdapter(grades, 1L, onNameChanged);
        TextView textView = binding2.inputText;

        NullChecks.checkNotNullExpressionValue("etKidName", textView);
        // InputTextWatcher with index 1 is attached to the name field and given this popup.
        textView.addTextChangedListener(new InputTextWatcher(this, 1));
        // countText acts as the submit control: index 4 reaches the listener's default branch.
        binding2.countText.setOnClickListener(new AddPopClickListener(popup, 4));
    }
}
