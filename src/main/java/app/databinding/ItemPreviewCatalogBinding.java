/*
 * Binds the preview catalog item by scanning its layout once into two slots: slot 1 is the
 * ExpandableLayout found by id, and slot 0 is the RoundConstraintLayout root. Both go to the base
 * constructor. The constructor then keys the root's tag to this binding and sets the dirty flag to
 * 1, so d() reports pending work until c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.ExpandableLayout;
import com.mirilor.android.cn.widget.RoundConstraintLayout;

public final class ItemPreviewCatalogBinding extends ExpandableCardBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_catalog, 1);
    }
    public long mDirtyFlags = -1L;

    public ItemPreviewCatalogBinding(View root, DataBindingComponent bindingComponent) {
        // 2 slots: the root at 0 plus layout_catalog at 1.
        this(root, bindingComponent, ViewDataBinding.g(root, 2, sViewsWithIds));
    }

    private ItemPreviewCatalogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ExpandableLayout) bindings[1],
                (RoundConstraintLayout) bindings[0], bindingComponent);
        roundLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The -1 from the initializer is narrowed to 1 under the same lock that c() and d() use.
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
