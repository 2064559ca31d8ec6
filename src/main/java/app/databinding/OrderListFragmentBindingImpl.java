/*
 * Completes OrderListFragmentBinding with a constructor that forwards caller-supplied views
 * unchanged and a dirtyFlags field that c() sets to 0 and d() compares with 0; h() does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderListFragmentBindingImpl
    extends OrderListFragmentBinding {
    /**
     * Maps the no-data layout, no-data text and list ids to slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not assigned in this class, so it holds Java's default 0 and d() returns false unless a
     * caller sets it.
     */
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.layout_no_data, 1);
        OrderListFragmentBindingImpl.sViewsWithIds.put(R.id.tv_no_data, 2);
        OrderListFragmentBindingImpl.sViewsWithIds.put(R.id.rv_order_list, 3);
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
    }

    /**
     * Views are passed through by position, so the layout, list, refresh layout and text must
     * arrive in that order.
     */
    public OrderListFragmentBindingImpl(final Object o, final View view, final LinearLayout linearLayout,
        final RecyclerView recyclerView, final SmartRefreshLayout smartRefreshLayout, final TextView textView) {
        super(o, view, linearLayout, recyclerView, smartRefreshLayout, textView);
    }
}
