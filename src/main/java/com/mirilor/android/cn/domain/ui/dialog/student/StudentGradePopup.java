/*
 * Shows a popup where the user picks a grade for one student from a two-column grid, with the
 * choice reported through onSelect. The constructor only stores the student, the grade list and
 * the callback. onBind wires the views, works out the starting selection and builds the adapter.
 * The adapter's selection callback and the click listeners on the back image and the save text
 * each get this popup instance, so they share selectedGrade through it. The two click listeners
 * differ only by the kind value passed to them.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.GradeInfoData;
import com.mirilor.android.cn.domain.model.StudentInfoData;
import com.mirilor.android.cn.domain.ui.adapter.UserGradeAdapter;
import com.mirilor.android.cn.widget.GridSpacingDecoration;

import app.databinding.StudentGradeBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StudentGradePopup extends BasePopup {
    public final StudentInfoData student;
    public final List<GradeInfoData> gradeList;
    public final Function1<GradeInfoData, Unit> onSelect;
    /**
     * Null until onBind runs, and still null after it when gradeList is empty.
     */
    public GradeInfoData selectedGrade;
    public UserGradeAdapter gradeAdapter;

    public StudentGradePopup(@NonNull Context context, @NonNull StudentInfoData kid, @NonNull List<GradeInfoData> gradeList,
                             @NonNull Function1<GradeInfoData, Unit> onSelect) {
        super(R.layout.layout_pop_student_grade, context, null);
        this.student = kid;
        this.gradeList = gradeList;
        this.onSelect = onSelect;
    }

    @Override
    public final void onBind(@NonNull ViewDataBinding binding) {
        StudentGradeBinding gradeBinding = (StudentGradeBinding) this.binding;
        gradeBinding.backImage.setOnClickListener(new GradePickClickListener(this, 0));
        // Preselect the student's current grade, falling back to the first grade in the list.
        GradeInfoData found = null;
        Iterator<GradeInfoData> iterator = gradeList.iterator();
        while (iterator.hasNext()) {
            GradeInfoData grade = iterator.next();
            if (grade.getId() == student.getGradeId()) {
                found = grade;
                break;
            }
        }
        // Example: a student with grade id 5 and grades with ids 3, 5 and 7 selects the grade with
        // id 5. Grade id 9 falls back to the grade with id 3. An empty list leaves null.
        selectedGrade = found == null ? (GradeInfoData) CollectionsKt.firstOrNull(gradeList) : found;
        gradeAdapter = new UserGradeAdapter(gradeList, student.getGradeId(), new StudentGradePopSelection(this));
        RecyclerView recyclerView = gradeBinding.gradeList;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        // Clearing old decorations first stops a repeated onBind from stacking a second spacing
        // decoration on the same RecyclerView.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The span count of 2 matches the GridLayoutManager above, so the spacing lines up with
        // the columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 20));
        recyclerView.setAdapter(gradeAdapter);
        gradeBinding.saveNextText.setOnClickListener(new GradePickClickListener(this, 1));
    }
}
