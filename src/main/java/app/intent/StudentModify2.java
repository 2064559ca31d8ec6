package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

/**
 * Intent carrying a message. Equality and hash depend on msg alone, and toString labels the class
 * "StudentModify".
 */
public final class StudentModify2 extends BaseIntent {
    public final String msg;

    public StudentModify2(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StudentModify2)) return false;
        StudentModify2 other = (StudentModify2) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return msg.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("StudentModify(msg="), msg, ')');
    }
}
