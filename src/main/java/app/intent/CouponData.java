/*
 * Wraps nullable coupon code data as a BaseIntent value, comparing it through z2.a.b and deriving
 * the hash and text form from the same field.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.CouponCodeData;

public final class CouponData extends BaseIntent {
    public final CouponCodeData data;

    public CouponData(CouponCodeData data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponData)) {
            return false;
        }
        CouponData o = (CouponData) obj;
        return z2.a.b(this.data, o.data);
    }

    public int hashCode() {
        CouponCodeData couponCodeData = this.data;
        // A null data field hashes to 0 instead of throwing, so an instance without data can still
        // go into hash-based collections.
        return couponCodeData == null ? 0 : couponCodeData.hashCode();
    }

    public String toString() {
        return "CouponDetail(data=" + this.data + ')';
    }
}
