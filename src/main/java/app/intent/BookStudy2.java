package app.intent;

/**
 * Stateless singleton intent. All instances are equal, so hashCode returns a fixed constant and
 * toString prints "BookStudy".
 */
public final class BookStudy2 extends BaseIntent {
    public static final BookStudy2 instance = new BookStudy2();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookStudy2)) return false;
        BookStudy2 other = (BookStudy2) obj;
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
