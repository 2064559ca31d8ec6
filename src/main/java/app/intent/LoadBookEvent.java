/*
 * Names a subject and one book in it. Two events are equal only when both subjectId and bookId
 * match.
 */
package app.intent;

import checks.NullChecks;

/**
 * Loads the catalog of one book of a subject.
 */
public final class LoadBookEvent extends BookIntent {
    public final String subjectId;
    public final long bookId;

    public LoadBookEvent(String subjectId, long bookId) {
        this.subjectId = subjectId;
        this.bookId = bookId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadBookEvent)) {
            return false;
        }
        LoadBookEvent o = (LoadBookEvent) obj;
        return NullChecks.areEqual(this.subjectId, o.subjectId) && this.bookId == o.bookId;
    }

    public int hashCode() {
        // Computes subjectHash * 31 + Long.hashCode(bookId), where a null subject counts as 0. For
        // subject "a" (hash 97) and book 5 this gives 97 * 31 + 5 = 3012.
        return (this.subjectId == null ? 0 : this.subjectId.hashCode()) * 31 + Long.hashCode(this.bookId);
    }

    public String toString() {
        return "LoadBookEvent(subjectId=" + this.subjectId + ", bookId=" + this.bookId + ")";
    }
}
