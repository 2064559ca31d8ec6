/*
 * State value bundling a DigitalBook, its list of BookPageData and a lectureNote flag. The page
 * list goes through NullChecks.checkNotNullParameter, while the book is stored as given. equals
 * requires all three fields to match.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.model.DigitalBook;

import java.util.List;

import util.NullChecks;

public final class BookLectureInfo extends BaseIntent {
    public final DigitalBook book;
    public final List<BookPageData> bookPageInfo;
    public final boolean lectureNote;

    public BookLectureInfo(DigitalBook digitalBook, List<BookPageData> bookPageInfo, boolean lectureNote) {
        NullChecks.checkNotNullParameter("bookPageInfo", bookPageInfo);
        this.book = digitalBook;
        this.bookPageInfo = bookPageInfo;
        this.lectureNote = lectureNote;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookLectureInfo)) {
            return false;
        }
        BookLectureInfo bookLectureInfo = (BookLectureInfo) obj;
        return NullChecks.areEqual(this.book, bookLectureInfo.book) && NullChecks.areEqual(this.bookPageInfo, bookLectureInfo.bookPageInfo) && this.lectureNote == bookLectureInfo.lectureNote;
    }

    public final int hashCode() {
        // Computes (book*31 + pages)*31 + flag. For example, book hash 2, pages hash 3 and
        // lectureNote false (Boolean.hashCode gives 1237) yield (62+3)*31 + 1237 = 3252.
        return Boolean.hashCode(this.lectureNote) + (this.bookPageInfo.hashCode() + this.book.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "BookPageInfo(book=" + this.book + ", bookPageInfo=" + this.bookPageInfo + ", lectureNote=" + this.lectureNote + ")";
    }
}
