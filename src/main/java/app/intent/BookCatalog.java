/*
 * State value wrapping one BookCatalogData, stored unchecked, so it may be null. equals compares
 * the wrapped catalog through NullChecks.areEqual, and hashCode mirrors that by delegating to the
 * catalog.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.BookCatalogData;

import util.NullChecks;

public final class BookCatalog extends BaseIntent {
    public final BookCatalogData bookCatalog;

    public BookCatalog(BookCatalogData bookCatalogData) {
        this.bookCatalog = bookCatalogData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookCatalog)) {
            return false;
        }
        return NullChecks.areEqual(this.bookCatalog, ((BookCatalog) obj).bookCatalog);
    }

    public final int hashCode() {
        BookCatalogData bookCatalogData = this.bookCatalog;
        // A null catalog hashes to 0, so two instances that both wrap null share a hash.
        return bookCatalogData == null ? 0 : bookCatalogData.hashCode();
    }

    public final String toString() {
        return "BookCatalog(bookCatalog=" + this.bookCatalog + ")";
    }
}
