/*
 * Binds a feedback item layout with a LinearLayout root in slot 0 and R.id.tv_feedback_content,
 * R.id.rv_feedback_img and R.id.tv_create_time in slots 1 to 3. The private constructor passes
 * slots 2, 3 and 1 to RecyclerPanelBinding in that order. It then clears the root's tag, registers
 * itself on the root under R.id.dataBinding, marks itself dirty and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class FeedbackItemBinding extends RecyclerPanelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_feedback_content, 1);
        sViewsWithIds.put(R.id.rv_feedback_img, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
    }
    public long mDirtyFlags = -1L;

    public FeedbackItemBinding(View root, DataBindingComponent bindingComponent) {
        // 4 counts slot 0 plus the three registered ids.
        this(root, bindingComponent, ViewDataBinding.g(root, 4, sViewsWithIds));
    }

    private FeedbackItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A value of 1 makes d() return true until c() writes 0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}
