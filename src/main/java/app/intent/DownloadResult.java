/*
 * State value whose single string, done, is stored unchecked. equals compares it through
 * NullChecks.areEqual, and hashCode mirrors that by using the string's own hash.
 */
package app.intent;

import util.NullChecks;

public final class DownloadResult extends BaseIntent {
    public final String done;

    public DownloadResult(String done) {
        this.done = done;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadResult)) {
            return false;
        }
        return NullChecks.areEqual(this.done, ((DownloadResult) obj).done);
    }

    public final int hashCode() {
        String str = this.done;
        // A null string hashes to 0; otherwise the result is String.hashCode of done.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadResult(done=");
        sb.append(this.done);
        sb.append(')');
        return sb.toString();
    }
}
