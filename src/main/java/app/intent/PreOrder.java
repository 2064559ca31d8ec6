/*
 * Wraps nullable prepay data as a BaseIntent value; equals compares it through z2.a.b and the hash
 * and text form derive from it.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.PrePayData;

public final class PreOrder extends BaseIntent {
    public final PrePayData payInfo;

    public PreOrder(PrePayData payInfo) {
        this.payInfo = payInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreOrder)) {
            return false;
        }
        PreOrder o = (PreOrder) obj;
        return z2.a.b(this.payInfo, o.payInfo);
    }

    public int hashCode() {
        PrePayData prePayData = this.payInfo;
        // A null payInfo hashes to 0 instead of throwing, so an instance without pay data stays
        // hashable.
        return prePayData == null ? 0 : prePayData.hashCode();
    }

    public String toString() {
        return "PreOrder(payInfo=" + this.payInfo + ')';
    }
}
