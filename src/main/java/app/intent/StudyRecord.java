/*
 * Shares one INSTANCE as a field-less BaseIntent; equals accepts any StudyRecord, so separately
 * created instances still compare equal.
 */
package app.intent;

public final class StudyRecord extends BaseIntent {
    public static final StudyRecord INSTANCE = new StudyRecord();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyRecord)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash keeps hashing consistent with that equality.
        return 601966672;
    }

    public String toString() {
        return "StudyRecord";
    }
}
