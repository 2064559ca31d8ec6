/*
 * Carries a phone string as a WxLoginIntent; equals compares it through z2.a.b and toString prints
 * it.
 */
package app.intent;

public final class GetCode extends WxLoginIntent {
    public final String phone;

    public GetCode(String phone) {
        this.phone = phone;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetCode)) {
            return false;
        }
        GetCode o = (GetCode) obj;
        return z2.a.b(this.phone, o.phone);
    }

    public int hashCode() {
        // Hashes the phone directly, so a null phone throws NullPointerException here.
        return this.phone.hashCode();
    }

    public String toString() {
        return "GetCode(phone=" + this.phone + ')';
    }
}
