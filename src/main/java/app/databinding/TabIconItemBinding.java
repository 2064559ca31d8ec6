/*
 * Binds a small tab layout as a SingleViewBinding. The public constructor gets a views array from
 * g(root, 3, sViewsWithIds). The private one hands the TextView at slot 2 to the superclass,
 * clears the tag of the FrameLayout at slot 0, stores itself on root under R.id.dataBinding and
 * sets dirtyFlags to 1 before i(). c() and d() clear and test that flag under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class TabIconItemBinding extends SingleViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TabIconItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 3, sViewsWithIds));
    }
    private TabIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_tab_text maps to slot 2 here, unlike TabItemBinding, where it is slot 1. If that view
        // is not a TextView, the cast throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            );
        // view with an id but no field of its own
        ImageView ivTabIndicator = (ImageView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        sViewsWithIds.put(R.id.iv_tab_indicator, 1);
        sViewsWithIds.put(R.id.tv_tab_text, 2);
    }

}
