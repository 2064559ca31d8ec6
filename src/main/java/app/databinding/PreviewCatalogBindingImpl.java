/*
 * Looks up the catalog layout's views into a seven-slot array and passes them to
 * PreviewCatalogBinding. It tracks a flag that the constructor sets to 1, c() zeroes and d()
 * tests. Slot 0, the FrameLayout, is itself handed up as contentLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PreviewCatalogBindingImpl extends PreviewCatalogBinding  {
    
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_header,1);
        sViewsWithIds.put(R.id.srl_preview_catalog,2);
        sViewsWithIds.put(R.id.img_back,3);
        sViewsWithIds.put(R.id.tv_resource_title,4);
        sViewsWithIds.put(R.id.tv_parent_name,5);
        sViewsWithIds.put(R.id.rv_preview_catalog,6);
    }

    public long mDirtyFlags = -1L;

    public PreviewCatalogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 7, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private PreviewCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The map numbers views as header 1, refresh 2, back 3, title 4, parent name 5 and list 6,
        // so this call reorders them; passing slot 5 before slot 4 puts tv_parent_name into
        // parentNameText.
        super(bindingComponent, root,
                ((ImageView) bindings[1]),
                ((ImageView) bindings[3]),
                ((FrameLayout) bindings[0]),
                ((RecyclerView) bindings[6]),
                ((SmartRefreshLayout) bindings[2]),
                ((TextView) bindings[5]),
                ((TextView) bindings[4]));
        // contentLayout now holds slot 0, so this clears that FrameLayout's plain tag before the
        // root gets the dataBinding tag.
        contentLayout.setTag(null);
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
