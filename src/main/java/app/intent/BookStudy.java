/*
 * Field-less state. Any BookStudy equals any other BookStudy and returns the same fixed hash
 * constant, and instance is the shared value.
 */
package app.intent;

public final class BookStudy extends BaseIntent {
    public static final BookStudy instance = new BookStudy();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookStudy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 488154806;
    }

    @Override
    public final String toString() {
        return "BookStudy";
    }
}
