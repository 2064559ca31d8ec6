/*
 * Binds a layout whose only looked-up view is slot 0, a ConstraintLayout, with no id map. It keeps
 * a flag that the constructor sets to 1, c() clears and d() reads.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class SingleViewBindingImpl extends BaseContentBinding {

    public long mDirtyFlags = -1L;

    public SingleViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A count of 1 and a null map; the private constructor reads only slot 0.
        this(bindingComponent, root, g(root, 1, null));
    }

    // Takes the views mapped once from the layout
    private SingleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go up: BaseContentBinding gets only 0, the root and the component.
        super(0, root, bindingComponent);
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
