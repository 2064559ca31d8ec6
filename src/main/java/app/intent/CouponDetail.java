/*
 * Carries a coupon code as a CouponIntent value whose equality, hash and text form all come from
 * that one code field.
 */
package app.intent;

public final class CouponDetail extends CouponIntent {
    public final String code;

    public CouponDetail(String code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponDetail)) {
            return false;
        }
        CouponDetail o = (CouponDetail) obj;
        return z2.a.b(this.code, o.code);
    }

    public int hashCode() {
        // Hashes the code directly, so a null code throws NullPointerException here.
        return this.code.hashCode();
    }

    public String toString() {
        return "CouponDetail(code=" + this.code + ')';
    }
}
