/*
 * Wraps a coupon code as a CouponIntent value whose equality, hash and text form all come from
 * that single code field, compared through z2.a.b in equals.
 */
package app.intent;

public final class ActiveCoupon extends CouponIntent {
    public final String code;

    public ActiveCoupon(String code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveCoupon)) {
            return false;
        }
        ActiveCoupon o = (ActiveCoupon) obj;
        return z2.a.b(this.code, o.code);
    }

    public int hashCode() {
        // Hashes the code directly, so a null code throws NullPointerException here.
        return this.code.hashCode();
    }

    public String toString() {
        return "ActiveCoupon(code=" + this.code + ')';
    }
}
