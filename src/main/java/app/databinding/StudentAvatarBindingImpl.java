/*
 * Builds the concrete binding for StudentAvatarBinding. sViewsWithIds gives six ids the slots 1 to
 * 6; five go to the base constructor, and slot 2 is cast locally. The constructor then clears the
 * tag of the LinearLayoutCompat in slot 0, stores itself on the root under R.id.dataBinding and
 * marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class StudentAvatarBindingImpl extends StudentAvatarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_student_title, 2);
        sViewsWithIds.put(R.id.avatar_1, 3);
        sViewsWithIds.put(R.id.avatar_2, 4);
        sViewsWithIds.put(R.id.avatar_3, 5);
        sViewsWithIds.put(R.id.tv_student_save_next, 6);
    }

    public StudentAvatarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 is one past the highest slot, which is 6.
        this(bindingComponent, root, g(root, 7, sViewsWithIds));
    }
    private StudentAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 fill avatar1, avatar2 and avatar3 in that order, then slot 1 fills
        // imgBack and slot 6 fills tvStudentSaveNext.
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[3]
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[4]
            , (com.mirilor.android.cn.widget.SquareLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // only cast to check the view type
        TextView tvStudentTitle = (TextView) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the -1 from the field initializer, which ran after the super constructor
            // returned.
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
