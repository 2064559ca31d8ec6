/*
 * Holds one nullable string result as a BaseIntent value, with equality checked through z2.a.b and
 * the hash and text form built from the same field.
 */
package app.intent;

public final class BookDetailDownloadResult extends BaseIntent {
    public final String done;

    public BookDetailDownloadResult(String done) {
        this.done = done;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookDetailDownloadResult)) {
            return false;
        }
        BookDetailDownloadResult o = (BookDetailDownloadResult) obj;
        return z2.a.b(this.done, o.done);
    }

    public int hashCode() {
        String str = this.done;
        // A null done value hashes to 0 rather than throwing, so an empty result can still be
        // hashed.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "DownloadResult(done=" + this.done + ')';
    }
}
