/*
 * Immutable ViewIntent carrying an order number string; it implements ViewIntent directly rather
 * than extending BaseIntent, and equality and hash use orderNo only.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.base.ViewIntent;
import helpers.DataClassHelpers;

public final class ContinuePay implements ViewIntent {
    public final String orderNo;

    public ContinuePay(String str) {
        this.orderNo = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuePay)) {
            return false;
        }
        ContinuePay continuePay = (ContinuePay) obj;
        return NullChecks.equal(this.orderNo, continuePay.orderNo);
    }

    @Override
    public int hashCode() {
        // There is no null branch here, so hashCode needs a non-null orderNo, even though the
        // constructor accepts any string reference.
        return this.orderNo.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.finishToString(new StringBuilder("ContinuePay(orderNo="), this.orderNo, ')');
    }
}
