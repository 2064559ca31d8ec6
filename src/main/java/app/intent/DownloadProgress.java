/*
 * State value for an int progress reading. Equality and hash depend only on that number, and
 * toString prints it under the short label p.
 */
package app.intent;

public final class DownloadProgress extends BaseIntent {
    public final int progress;

    public DownloadProgress(int progress) {
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        return this.progress == ((DownloadProgress) obj).progress;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so progress 42 hashes to 42.
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadProgress(p=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }
}
