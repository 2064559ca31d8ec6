/*
 * Value pairing a DigitalBook with its list of BookPageData and a lectureNote flag. equals,
 * hashCode and toString each use all three fields, in declaration order.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.BookPageData;
import android.support.v4.media.session.d_2;

import com.mirilor.android.cn.domain.model.DigitalBook;

import java.util.List;

import checks.NullChecks;

public final class BookshelfBookPageInfo extends BaseIntent {
    public final DigitalBook book;
    public final List<BookPageData> bookPageInfo;
    public final boolean lectureNote;

    /**
     * bookPageInfo goes through NullChecks.checkNotNullParameter, while book is stored as given.
     */
    public BookshelfBookPageInfo(DigitalBook book, List<BookPageData> bookPageInfo, boolean lectureNote) {
        NullChecks.checkNotNullParameter("bookPageInfo", bookPageInfo);
        this.book = book;
        this.bookPageInfo = bookPageInfo;
        this.lectureNote = lectureNote;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookshelfBookPageInfo)) return false;
        BookshelfBookPageInfo other = (BookshelfBookPageInfo) obj;
        if (!NullChecks.areEqual(book, other.book)) return false;
        if (!NullChecks.areEqual(bookPageInfo, other.bookPageInfo)) return false;
        return lectureNote == other.lectureNote;
    }

    /**
     * book's hash times 31 is passed with bookPageInfo to d_2.d. Boolean.hashCode(lectureNote) is
     * then added: 1231 for true and 1237 for false, so flipping only the flag changes the hash by
     * 6.
     */
    @Override
    public int hashCode() {
        int hashCode = book.hashCode();
        int hashCode2 = d_2.d(bookPageInfo, hashCode * 31, 31);
        return Boolean.hashCode(lectureNote) + hashCode2;
    }

    /**
     * Prints under the label BookPageInfo rather than the class name.
     */
    @Override
    public String toString() {
        return "BookPageInfo(book=" + book + ", bookPageInfo=" + bookPageInfo + ", lectureNote=" + lectureNote + ")";
    }
}
