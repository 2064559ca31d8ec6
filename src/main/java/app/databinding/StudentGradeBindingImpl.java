/*
 * Creates the student grade binding. g fills a five-slot array from sViewsWithIds, and the private
 * constructor passes slots 1, 3 and 4 to the superclass and casts slot 2 to TextView. It then
 * clears slot 0's tag, stores this binding on the root, sets dirtyFlags to 1 and calls i(); c()
 * and d() clear and test the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class StudentGradeBindingImpl extends StudentGradeBinding {
    /**
     * Four child ids take slots 1 to 4; slot 0 holds the LinearLayoutCompat root, so g is asked
     * for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L; // initialize

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_student_title, 2);
        sViewsWithIds.put(R.id.rv_student_select_grade, 3);
        sViewsWithIds.put(R.id.tv_student_save_next, 4);
    }

    public StudentGradeBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, g(_root, 5, sViewsWithIds));
    }

    private StudentGradeBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots run 1, 3, 4 because the title text at slot 2 is not a field.
        super(bindingComponent, _root, (ImageView) bindings[1],
            (RecyclerView) bindings[3],
            (TextView) bindings[4]);
        // views without fields are still cast to check their types
        TextView tvStudentTitle = (TextView) bindings[2];
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty, so d() returns true until c() runs.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            // Returns false only when every bit is clear; any nonzero value falls through to the
            // true return after the lock.
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void h() {
    }
}
