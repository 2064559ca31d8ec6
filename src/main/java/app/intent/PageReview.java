/*
 * ReviewIntent carrying a long pageId; equality and hash depend only on that value.
 */
package app.intent;

public final class PageReview extends ReviewIntent {
    public final long pageId;

    public PageReview(long pageId) {
        this.pageId = pageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageReview)) {
            return false;
        }
        return this.pageId == ((PageReview) obj).pageId;
    }

    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so pageId 1L<<32 hashes to 1.
        return Long.hashCode(this.pageId);
    }

    public final String toString() {
        return "PageReview(pageId=" + this.pageId + ")";
    }
}
