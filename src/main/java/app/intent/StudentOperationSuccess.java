/*
 * Value carrying one message string; msg alone decides equality and hash, and toString prints it
 * under the label StudentModify.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class StudentOperationSuccess extends BaseIntent {
    public final String msg;

    public StudentOperationSuccess(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StudentOperationSuccess)) return false;
        StudentOperationSuccess other = (StudentOperationSuccess) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    /**
     * The hash is String.hashCode of msg; for "ok" that is 111 * 31 + 107 = 3548.
     */
    @Override
    public int hashCode() {
        return msg.hashCode();
    }

    /**
     * The label StudentModify differs from the class name, so search logs for that text.
     */
    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("StudentModify(msg="), msg, ')');
    }
}
