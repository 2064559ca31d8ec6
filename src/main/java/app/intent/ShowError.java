/*
 * Wraps a single message as an intent value. Two ShowError objects are equal when their msg values
 * match.
 */
package app.intent;

import checks.NullChecks;

/**
 * A failed upload or submission, with the message to show.
 */
public final class ShowError extends BaseIntent {
    public final String msg;

    public ShowError(String msg) {
        this.msg = msg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowError)) {
            return false;
        }
        ShowError o = (ShowError) obj;
        return NullChecks.areEqual(this.msg, o.msg);
    }

    public int hashCode() {
        // A null msg hashes to 0 instead of throwing, so an error without a message can still be
        // hashed.
        return this.msg == null ? 0 : this.msg.hashCode();
    }

    public String toString() {
        return "ShowError(msg=" + this.msg + ")";
    }
}
