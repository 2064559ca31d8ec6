/*
 * Extends BaseIntent with one immutable string; hashCode uses the String hash, or 0 when msg is
 * null.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

/**
 * One-message value, equal to another MemberInfoError only when msg matches; it prints as
 * "Error(msg=...)".
 */
public final class MemberInfoError extends BaseIntent {

    public final String msg;

    public MemberInfoError(String str) {
        // Stores the string as given, null included.
        msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberInfoError)) {
            return false;
        }
        // It has the same printed form as ErrorState, but instanceof limits equality to
        // MemberInfoError objects, so the two types never match each other.
        MemberInfoError error = (MemberInfoError) obj;
        return NullChecks.equal(this.msg, error.msg);
    }

    @Override
    public int hashCode() {
        String str = this.msg;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.finishToString(new StringBuilder("Error(msg="), this.msg, ')');
    }
}
