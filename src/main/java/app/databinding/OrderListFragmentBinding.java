/*
 * Holds the order list fragment's views: an empty-state layout and its text, a RecyclerView and a
 * SmartRefreshLayout, all final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderListFragmentBinding extends ViewDataBinding {
    public final LinearLayout layoutNoData;
    public final RecyclerView orderList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvNoData;

    /**
     * Arguments run layout, list, refresh layout, text. OrderListFragmentBindingImpl forwards its
     * unnamed parameters in exactly this order.
     */
    public OrderListFragmentBinding(final Object _bindingComponent, final View _root,
        final LinearLayout layoutNoData, final RecyclerView rvOrderList,
        final SmartRefreshLayout smartRefreshLayout, final TextView tvNoData) {
        super(0, _root, _bindingComponent);
        this.layoutNoData = layoutNoData;
        // rvOrderList and smartRefreshLayout are stored under the shorter names orderList and
        // refreshLayout; the two no-data views keep their names.
        this.orderList = rvOrderList;
        this.refreshLayout = smartRefreshLayout;
        this.tvNoData = tvNoData;
    }
}
