/*
 * Value holding a list of BookShelf entries; equals, hashCode and toString all derive from that
 * one list.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.BookShelf;
import android.support.v4.media.session.d_2;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

public final class BookshelfPageData extends BaseIntent {
    public final List<BookShelf> bookshelf;

    public BookshelfPageData(List<BookShelf> bookshelf) {
        this.bookshelf = bookshelf;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookshelfPageData)) return false;
        BookshelfPageData other = (BookshelfPageData) obj;
        if (!NullChecks.areEqual(this.bookshelf, other.bookshelf)) return false;
        return true;
    }

    /**
     * A null list hashes to 0 and any other list gives its own hash. Under the java.util.List
     * contract an empty list gives 1, so null and empty hash differently.
     */
    @Override
    public int hashCode() {
        List value = this.bookshelf;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return d_2.r(new StringBuilder("BookshelfPageData(bookshelf="), this.bookshelf, ')');
    }
}
