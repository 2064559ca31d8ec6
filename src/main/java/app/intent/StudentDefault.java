/*
 * Shares one INSTANCE as a field-less BaseIntent; equals accepts any StudentDefault, so separately
 * created instances still compare equal.
 */
package app.intent;

public final class StudentDefault extends BaseIntent {
    public static final StudentDefault INSTANCE = new StudentDefault();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentDefault)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash keeps hashing consistent with that equality.
        return 1781976309;
    }

    public String toString() {
        return "StudentDefault";
    }
}
