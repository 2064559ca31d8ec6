/*
 * Binds a layout whose root, in slot 0, is a ConstraintLayout, and passes 0 and no views to
 * BaseContentBinding. Construction stores this binding on the root under R.id.dataBinding and sets
 * mDirtyFlags to 1. After that, c() clears the flags and d() tests them, both under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class BaseContentBindingImpl extends BaseContentBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The single mapped id takes slot 1, because slot 0 holds the root.
        VIEWS_WITH_IDS.put(R.id.baseContentView, 1);
    }

    public long mDirtyFlags = -1L;

    public BaseContentBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 2 covers slot 0 for the root plus slot 1 for baseContentView.
        this(_root, dataBindingComponent, g(_root, 2, VIEWS_WITH_IDS));
    }

    private BaseContentBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(0, _root, dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
