package app.intent;

/**
 * Asks for one book to be added to the bookshelf of the current student.
 */
public final class AddBookShelf extends ReviewIntent {
    public final long bookId;

    public AddBookShelf(long bookId) {
        this.bookId = bookId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddBookShelf)) {
            return false;
        }
        AddBookShelf o = (AddBookShelf) obj;
        return this.bookId == o.bookId;
    }

    public int hashCode() {
        return Long.hashCode(this.bookId);
    }

    public String toString() {
        return "AddBookShelf(bookId=" + this.bookId + ")";
    }
}
