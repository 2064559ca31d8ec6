/*
 * Carries a long id as a BookshelfIntent; equals compares the ids with == and needs no helper.
 */
package app.intent;

public final class DeleteBookshelf extends BookshelfIntent {
    public final long id;

    public DeleteBookshelf(long id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteBookshelf)) {
            return false;
        }
        DeleteBookshelf o = (DeleteBookshelf) obj;
        return this.id == o.id;
    }

    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so an id of 5 hashes to 5.
        return Long.hashCode(this.id);
    }

    public String toString() {
        return "DeleteBookshelf(id=" + this.id + ')';
    }
}
