/*
 * Shares one INSTANCE as a field-less WxLoginIntent; equals accepts any CancelLogin, so separately
 * created instances still compare equal.
 */
package app.intent;

public final class CancelLogin extends WxLoginIntent {
    public static final CancelLogin INSTANCE = new CancelLogin();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelLogin)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash keeps hashing consistent with that equality.
        return -1720335216;
    }

    public String toString() {
        return "Logout";
    }
}
