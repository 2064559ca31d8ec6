/*
 * Looks up the four topic-row views by id and passes them to BigTopicBinding, then keeps one flag
 * in mDirtyFlags. The public constructor calls g with the root, a count of 5 and the id map. The
 * private one casts the returned slots, clears slot 0's plain tag, tags the root with this binding
 * and sets the flag before calling i(). c() then zeroes the flag and d() reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RingProgressView;

public final class BigTopicBindingImpl extends BigTopicBinding  {

    /**
     * Keys are view ids and values are slot indexes 1 to 4; slot 0 is not in the map and is read
     * as the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_progress,1);
        sViewsWithIds.put(R.id.tv_big_topic_name,2);
        sViewsWithIds.put(R.id.tv_big_topic_status,3);
        sViewsWithIds.put(R.id.view_new_dot,4);
    }

    public long mDirtyFlags = -1L;
 
    public BigTopicBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 5, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private BigTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RingProgressView) bindings[1]),
                ((TextView) bindings[2]),
                ((TextView) bindings[3]),
                ((View) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void h() {

    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
