/*
 * Keeps the student grade screen's back image, grade RecyclerView and save-next text as final
 * fields, filled once from the constructor's parameters in the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StudentGradeBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final RecyclerView gradeList;
    public final TextView saveNextText;

    public StudentGradeBinding(final Object _bindingComponent, final View _root,
        final ImageView imgBack, final RecyclerView rvStudentGrade, final TextView tvSaveNext) {
        super(0, _root, _bindingComponent);
        this.backImage = imgBack;
        this.gradeList = rvStudentGrade;
        this.saveNextText = tvSaveNext;
    }
}
