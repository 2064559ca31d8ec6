/*
 * Intent that requests an order list for one integer type. It implements ViewIntent directly
 * instead of extending an abstract base.
 */
package app.intent;

import android.support.v4.media.session.d_2;

import com.mirilor.android.cn.base.ViewIntent;

public final class OrderList implements ViewIntent {
    public final int type;

    public OrderList(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderList)) return false;
        OrderList other = (OrderList) obj;
        return type == other.type;
    }

    /**
     * Integer.hashCode returns the value itself, so a type of 3 hashes to 3 and equal types always
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(type);
    }

    @Override
    public String toString() {
        return d_2.o(new StringBuilder("OrderList(type="), type, ')');
    }
}
