/*
 * Value carrying a single message string that is not checked on construction; equality, hash and
 * text depend only on msg.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class Error extends BaseIntent {
    public final String msg;

    public Error(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Error)) return false;
        Error other = (Error) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    /**
     * A null msg hashes to 0, and otherwise String.hashCode applies; for example, "a" gives 97.
     */
    @Override
    public int hashCode() {
        String value = msg;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("Error(msg="), msg, ')');
    }
}
