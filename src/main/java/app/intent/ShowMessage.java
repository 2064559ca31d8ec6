package app.intent;

import checks.NullChecks;

/**
 * End of a download: msg is null when every file arrived, else the message to show.
 */
public final class ShowMessage extends BaseIntent {
    public final String msg;

    public ShowMessage(String msg) {
        this.msg = msg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessage)) {
            return false;
        }
        ShowMessage o = (ShowMessage) obj;
        return NullChecks.areEqual(this.msg, o.msg);
    }

    public int hashCode() {
        return this.msg == null ? 0 : this.msg.hashCode();
    }

    public String toString() {
        return "ShowMessage(msg=" + this.msg + ")";
    }
}
