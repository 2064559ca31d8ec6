/*
 * BookIntent naming a book id and a page number; equality needs both values to match.
 */
package app.intent;

public final class StudyBook extends BookIntent {
    public final long bookId;
    public final int pageNumber;

    /**
     * The page number comes first, then the book id, the reverse of toString. An int literal fits
     * either slot, so a swapped call can still compile.
     */
    public StudyBook(int pageNumber, long bookId) {
        this.bookId = bookId;
        this.pageNumber = pageNumber;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyBook)) {
            return false;
        }
        StudyBook studyBook = (StudyBook) obj;
        return this.bookId == studyBook.bookId && this.pageNumber == studyBook.pageNumber;
    }

    public final int hashCode() {
        // Computes bookId*31 + pageNumber; for example, book 10 and page 4 give 310 + 4 = 314.
        return Integer.hashCode(this.pageNumber) + ((Long.hashCode(this.bookId) + 0) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StudyBook(bookId=");
        sb.append(this.bookId);
        sb.append(", pageNumber=");
        sb.append(this.pageNumber);
        sb.append(')');
        return sb.toString();
    }
}
