/*
 * State value wrapping a raw List of pages, which the constructor passes to
 * NullChecks.checkNotNullParameter. equals and hashCode both defer to the list, so instances
 * holding equal lists compare equal and hash alike.
 */
package app.intent;

import java.util.List;

import util.NullChecks;

public final class BookPageInfo extends BaseIntent {
    public final List bookPage;

    public BookPageInfo(List bookPage) {
        NullChecks.checkNotNullParameter("bookPage", bookPage);
        this.bookPage = bookPage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookPageInfo)) {
            return false;
        }
        return NullChecks.areEqual(this.bookPage, ((BookPageInfo) obj).bookPage);
    }

    public final int hashCode() {
        // There is no null branch here, unlike the wrappers that store their field unchecked.
        return this.bookPage.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BookPageInfo(bookPage=");
        sb.append(this.bookPage);
        sb.append(')');
        return sb.toString();
    }
}
