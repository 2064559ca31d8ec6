/*
 * Immutable wrapper around one WxPaymentParams value; equality, hash and text all come from
 * payInfo alone, so two instances holding equal params are interchangeable.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.domain.model.WxPaymentParams;

public final class ContinueOrder extends BaseIntent {
    public final WxPaymentParams payInfo;

    public ContinueOrder(WxPaymentParams wxPaymentParams) {
        this.payInfo = wxPaymentParams;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueOrder)) {
            return false;
        }
        ContinueOrder continueOrder = (ContinueOrder) obj;
        return NullChecks.equal(this.payInfo, continueOrder.payInfo);
    }

    @Override
    public int hashCode() {
        WxPaymentParams wxPaymentParams = this.payInfo;
        // A null payInfo hashes to 0 rather than failing.
        if (wxPaymentParams == null) {
            return 0;
        }
        return wxPaymentParams.hashCode();
    }

    @Override
    public String toString() {
        // String concatenation prints a null payInfo as "null" and otherwise uses
        // WxPaymentParams.toString.
        return "ContinueOrder(payInfo=" + this.payInfo + ")";
    }
}
