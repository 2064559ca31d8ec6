/*
 * View state holding a list of orders; it extends ViewStateBase rather than BaseIntent, and
 * equality, hash and text all depend on that list alone.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.OrderInfoData;
import checks.NullChecks;
import com.mirilor.android.cn.base.ViewStateBase;

import java.util.ArrayList;
import java.util.List;

public final class OrderListState extends ViewStateBase {

    public final List<OrderInfoData> list;

    public OrderListState(ArrayList<OrderInfoData> list) {
        // Keeps the caller's list object without copying, so later changes to it alter the results
        // of equals and hashCode. The constructor demands an ArrayList, while the field is typed
        // as List.
        this.list = list;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListState)) {
            return false;
        }
        OrderListState orderList = (OrderListState) obj;
        return NullChecks.equal(this.list, orderList.list);
    }

    @Override
    public int hashCode() {
        List list = this.list;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.d_2.r(new StringBuilder("OrderList(list="), this.list, ')');
    }
}
