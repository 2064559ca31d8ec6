/*
 * Holds a nullable message string as a BaseIntent value; equality goes through z2.a.b and the hash
 * and text form come from the same field.
 */
package app.intent;

public final class ErrorEffect extends BaseIntent {
    public final String message;

    public ErrorEffect(String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEffect)) {
            return false;
        }
        ErrorEffect o = (ErrorEffect) obj;
        return z2.a.b(this.message, o.message);
    }

    public int hashCode() {
        String str = this.message;
        // A null message hashes to 0 rather than throwing.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "Error(msg=" + this.message + ')';
    }
}
