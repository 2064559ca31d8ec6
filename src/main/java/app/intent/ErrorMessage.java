package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

/**
 * The message may be null, since it is unchecked. toString prints "ErrorMsg", the label also used
 * by VerifyCodeResult and ErrorText.
 */
public final class ErrorMessage extends BaseIntent {
    public final String msg;

    public ErrorMessage(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorMessage)) return false;
        ErrorMessage other = (ErrorMessage) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String value = msg;
        // A null message hashes to 0, matching the unchecked constructor.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("ErrorMsg(msg="), msg, ')');
    }
}
