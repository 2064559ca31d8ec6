/*
 * Binds the catalog layout, whose RoundConstraintLayout root is slot 0 and whose
 * R.id.layout_catalog view is slot 1. The public constructor gives ViewDataBinding.g the root, a
 * slot count of 2 and sViewsWithIds, then passes the returned array to the private constructor.
 * That constructor casts both slots, clears the root's tag, registers itself on the root, sets the
 * dirty flag and then calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.ExpandableLayout;
import com.mirilor.android.cn.widget.RoundConstraintLayout;

public final class CatalogBinding extends CatalogBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_catalog, 1);
    }
    public long mDirtyFlags = -1L;

    public CatalogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.g(root, 2, sViewsWithIds));
    }

    private CatalogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 becomes expandableLayout and root slot 0 becomes roundLayout; the component
        // object goes last because CatalogBaseBinding takes it last.
        super(root, (ExpandableLayout) bindings[1],
                (RoundConstraintLayout) bindings[0], bindingComponent);
        roundLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // The read is taken under the same lock as the writes, because Java does not promise
            // atomic access to a plain long.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}
