/*
 * Bookshelf intent that names one book by its numeric bookId; every value method uses only that
 * id.
 */
package app.intent;

public final class BookshelfStudyBook extends BookshelfIntent {
    public final long bookId;

    public BookshelfStudyBook(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookshelfStudyBook)) return false;
        BookshelfStudyBook other = (BookshelfStudyBook) obj;
        return bookId == other.bookId;
    }

    /**
     * Long.hashCode XORs the upper 32 bits into the lower 32, so a bookId of 5 hashes to 5.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(bookId);
    }

    /**
     * Prints as StudyBook(bookId=...), dropping the Bookshelf prefix.
     */
    @Override
    public String toString() {
        return "StudyBook(bookId=" + bookId + ")";
    }
}
