/*
 * Looks up seven views of one layout by id and passes them to CacheManageBinding, keeping a single
 * flag in mDirtyFlags. Construction calls g on the root with a count of 8 and the id map, then
 * casts the slots and clears slot 0's plain tag. It then tags the root with this binding under
 * R.id.dataBinding, sets the flag to 1 and calls i(). Afterwards c() zeroes the flag and d() tests
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class CacheManageBindingImpl extends CacheManageBinding  {
    
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back,1);
        sViewsWithIds.put(R.id.layout_clear_all,2);
        sViewsWithIds.put(R.id.tv_all_cache_size,3);
        sViewsWithIds.put(R.id.layout_clear_pdf,4);
        sViewsWithIds.put(R.id.tv_cache_pdf_size,5);
        sViewsWithIds.put(R.id.layout_clear_record,6);
        sViewsWithIds.put(R.id.tv_cache_record_size,7);
    }

    public long mDirtyFlags = -1L;

    public CacheManageBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 8, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private CacheManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The map alternates rows and labels, so this call takes slots 2, 4 and 6 as the three
        // layouts and slots 3, 5 and 7 as the three size TextViews, to fit the superclass order.
        super(bindingComponent, root,
                ((ImageView) bindings[1]),
                ((LinearLayout) bindings[2]),
                ((LinearLayout) bindings[4]),
                ((LinearLayout) bindings[6]),
                ((TextView) bindings[3]),
                ((TextView) bindings[5]),
                ((TextView) bindings[7]));
        ((LinearLayout) bindings[0]).setTag(null);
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
