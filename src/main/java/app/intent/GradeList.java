/*
 * Field-less GradeIntent. Any GradeList equals any other GradeList and returns one fixed hash
 * constant, and instance is the shared value.
 */
package app.intent;

public final class GradeList extends GradeIntent {
    public static final GradeList instance = new GradeList();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 809765949;
    }

    @Override
    public final String toString() {
        return "GradeList";
    }
}
