/*
 * Carries a code string as a BaseIntentA value; equals compares the code through z2.a.b and
 * toString prints it.
 */
package app.intent;

public final class CheckNewPhone extends BaseIntentA {
    public final String code;

    public CheckNewPhone(String code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckNewPhone)) {
            return false;
        }
        CheckNewPhone o = (CheckNewPhone) obj;
        return z2.a.b(this.code, o.code);
    }

    public int hashCode() {
        // Hashes the code directly, so this needs a non-null code and throws NullPointerException
        // otherwise.
        return this.code.hashCode();
    }

    public String toString() {
        return "CheckNewPhone(code=" + this.code + ')';
    }
}
