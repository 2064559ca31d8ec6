/*
 * Holds a nullable msg string as a BaseIntent value; equals compares it through z2.a.b and the
 * hash and text form derive from it.
 */
package app.intent;

public final class ErrorDialog extends BaseIntent {
    public final String msg;

    public ErrorDialog(String msg) {
        this.msg = msg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDialog)) {
            return false;
        }
        ErrorDialog o = (ErrorDialog) obj;
        return z2.a.b(this.msg, o.msg);
    }

    public int hashCode() {
        String str = this.msg;
        // A null msg hashes to 0 rather than throwing.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "ErrorDialog(msg=" + this.msg + ')';
    }
}
