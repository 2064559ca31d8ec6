/*
 * Carries a phone string as a BaseIntentA value; equals compares it through z2.a.b and toString
 * prints it.
 */
package app.intent;

public final class CodeData extends BaseIntentA {
    public final String phone;

    public CodeData(String phone) {
        this.phone = phone;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeData)) {
            return false;
        }
        CodeData o = (CodeData) obj;
        return z2.a.b(this.phone, o.phone);
    }

    public int hashCode() {
        // Hashes the phone directly, so a null phone throws NullPointerException here.
        return this.phone.hashCode();
    }

    public String toString() {
        return "CodeData(phone=" + this.phone + ')';
    }
}
