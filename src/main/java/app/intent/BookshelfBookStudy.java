/*
 * Field-less intent that callers reach through the shared instance.
 */
package app.intent;

public final class BookshelfBookStudy extends BaseIntent {
    public static final BookshelfBookStudy instance = new BookshelfBookStudy();

    /**
     * Any BookshelfBookStudy equals any other, so a separately constructed one still matches
     * instance. hashCode returns one fixed constant to agree with that.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookshelfBookStudy)) return false;
        BookshelfBookStudy other = (BookshelfBookStudy) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -2045174027;
    }

    @Override
    public String toString() {
        return "BookStudy";
    }
}
