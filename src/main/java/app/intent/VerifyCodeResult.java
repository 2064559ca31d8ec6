/*
 * Value carrying a message string that may be null; msg alone sets equality, hash and text.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class VerifyCodeResult extends BaseIntent {
    public final String msg;

    public VerifyCodeResult(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerifyCodeResult)) return false;
        VerifyCodeResult other = (VerifyCodeResult) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    /**
     * A null msg hashes to 0, and any other msg gives String.hashCode.
     */
    @Override
    public int hashCode() {
        String value = msg;
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Prints under the ErrorMsg label, the same text ErrorMessage and ErrorText produce, so the
     * output alone does not tell these types apart.
     */
    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("ErrorMsg(msg="), msg, ')');
    }
}
