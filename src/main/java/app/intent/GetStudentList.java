/*
 * Shares one INSTANCE as a field-less VerifyCodeIntent; equals accepts any GetStudentList, so
 * separately created instances still compare equal.
 */
package app.intent;

public final class GetStudentList extends VerifyCodeIntent {
    public static final GetStudentList INSTANCE = new GetStudentList();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetStudentList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A constant hash keeps hashing consistent with that equality.
        return -986969232;
    }

    public String toString() {
        return "GetStudentList";
    }
}
