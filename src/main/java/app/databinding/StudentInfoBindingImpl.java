/*
 * Builds a binding whose seven mapped views are handed to PhotoPickerBaseBinding: three
 * SquareLayouts, an EditText, an ImageView, a RecyclerView and a TextView. sViewsWithIds gives
 * eight ids the slots 1 to 8, of which slot 2 is only cast locally. The constructor clears the
 * LinearLayout tag in slot 0, registers itself on the root and starts dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class StudentInfoBindingImpl extends PhotoPickerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_student_title, 2);
        sViewsWithIds.put(R.id.et_kid_name, 3);
        sViewsWithIds.put(R.id.avatar_1, 4);
        sViewsWithIds.put(R.id.avatar_2, 5);
        sViewsWithIds.put(R.id.avatar_3, 6);
        sViewsWithIds.put(R.id.rv_student_select_grade, 7);
        sViewsWithIds.put(R.id.tv_student_save_next, 8);
    }

    public StudentInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is one past the highest slot, which is 8.
        this(bindingComponent, root, g(root, 9, sViewsWithIds));
    }
    private StudentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows PhotoPickerBaseBinding's parameters: slots 4, 5 and 6 (the avatars), 3
        // (et_kid_name), 1 (img_back), 7 (rv_student_select_grade) and 8 (tv_student_save_next).
        // Unlike in StudentAvatarBindingImpl, the avatars sit one slot later because et_kid_name
        // takes slot 3.
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[4]
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[5]
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // only cast to check the view type
        TextView tvStudentTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
