/*
 * Creates the order list binding from a root view. g fills a four-slot array by sViewsWithIds, and
 * the private constructor casts slots 1 to 3 into the superclass's back image, tab bar and pager.
 * It then clears slot 0's tag, stores this binding on the root, sets dirtyFlags to 1 and calls
 * i(); c() and d() reset and test the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;
import com.google.android.material.tabs.TabLayout;

public final class OrderListBindingImpl extends OrderListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L; // initialize

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tab_bar_order, 2);
        sViewsWithIds.put(R.id.vp_order_list, 3);
    }

    public OrderListBindingImpl(final View _root, final DataBindingComponent bindingComponent) {
        // 4 is the three mapped children plus slot 0 for the LinearLayout root.
        this(_root, bindingComponent, g(_root, 4, sViewsWithIds));
    }

    private OrderListBindingImpl(final View _root, final DataBindingComponent bindingComponent,
        final Object[] bindings) {
        // Slot order matches parameter order here, 1, 2, 3, so a reordered superclass constructor
        // would need these casts moved too.
        super(bindingComponent, _root, (ImageView)bindings[1], (TabLayout)bindings[2], (ViewPager2)bindings[3]);
        final LinearLayout layoutOrderList = (LinearLayout)bindings[0];
        layoutOrderList.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the new binding dirty so d() returns true until c() clears it.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void h() {
    }
}
