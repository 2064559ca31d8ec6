/*
 * State value with an int progress; equality and hash depend only on that number. It is a separate
 * type from DownloadProgress, so equal values in the two classes never compare equal.
 */
package app.intent;

public final class PageDownloadProgress extends BaseIntent {
    public final int progress;

    public PageDownloadProgress(int progress) {
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageDownloadProgress)) {
            return false;
        }
        return this.progress == ((PageDownloadProgress) obj).progress;
    }

    public final int hashCode() {
        // Integer.hashCode returns progress unchanged, so 100 hashes to 100.
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadProgress(p=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }
}
