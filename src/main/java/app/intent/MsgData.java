/*
 * State value carrying a message string, stored unchecked. equals compares messages through
 * NullChecks.areEqual, and hashCode mirrors that.
 */
package app.intent;

import util.NullChecks;

public final class MsgData extends BaseIntent {
    public final String msg;

    public MsgData(String msg) {
        this.msg = msg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MsgData)) {
            return false;
        }
        return NullChecks.areEqual(this.msg, ((MsgData) obj).msg);
    }

    public final int hashCode() {
        String str = this.msg;
        // A null message hashes to 0; otherwise the result is the string's own hash.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MsgData(msg=");
        sb.append(this.msg);
        sb.append(')');
        return sb.toString();
    }
}
