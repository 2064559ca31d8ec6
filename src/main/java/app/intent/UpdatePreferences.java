/*
 * BookIntent wrapping a DigitalBook that the constructor passes to
 * NullChecks.checkNotNullParameter. equals and hashCode both delegate to the book, so
 * DigitalBook's own equality decides when two of these intents match.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.DigitalBook;

import util.NullChecks;

public final class UpdatePreferences extends BookIntent {
    public final DigitalBook book;

    public UpdatePreferences(DigitalBook digitalBook) {
        NullChecks.checkNotNullParameter("book", digitalBook);
        this.book = digitalBook;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePreferences)) {
            return false;
        }
        return NullChecks.areEqual(this.book, ((UpdatePreferences) obj).book);
    }

    public final int hashCode() {
        return this.book.hashCode();
    }

    public final String toString() {
        return "UpdatePreferences(book=" + this.book + ")";
    }
}
