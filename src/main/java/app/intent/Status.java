/*
 * State value carrying a message string that the constructor passes to
 * NullChecks.checkNotNullParameter. Equality and hash use only that string, and hashCode calls
 * msg.hashCode() with no null branch.
 */
package app.intent;

import util.NullChecks;

public final class Status extends BaseIntent {
    public final String msg;

    public Status(String msg) {
        NullChecks.checkNotNullParameter("msg", msg);
        this.msg = msg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Status)) {
            return false;
        }
        return NullChecks.areEqual(this.msg, ((Status) obj).msg);
    }

    public final int hashCode() {
        return this.msg.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Status(msg=");
        sb.append(this.msg);
        sb.append(')');
        return sb.toString();
    }
}
