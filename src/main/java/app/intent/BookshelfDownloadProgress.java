/*
 * Immutable value carrying one int progress; two instances are equal exactly when their progress
 * numbers match, and the hash is that number itself.
 */
package app.intent;

public final class BookshelfDownloadProgress extends BaseIntent {
    public final int progress;

    public BookshelfDownloadProgress(int i) {
        this.progress = i;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookshelfDownloadProgress)) {
            return false;
        }
        return this.progress == ((BookshelfDownloadProgress) obj).progress;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged, so progress 42 hashes to 42.
        return Integer.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.d_2.o(new StringBuilder("DownloadProgress(p="), this.progress, ')');
    }
}
