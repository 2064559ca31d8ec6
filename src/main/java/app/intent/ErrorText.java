package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class ErrorText extends BaseIntent {
    public final String msg;

    /**
     * The constructor rejects a null msg, so hashCode needs no null test. toString prints
     * "ErrorMsg", shared with VerifyCodeResult and ErrorMessage.
     */
    public ErrorText(String msg) {
        NullChecks.checkNotNullParameter("msg", msg);
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorText)) return false;
        ErrorText other = (ErrorText) obj;
        if (!NullChecks.areEqual(msg, other.msg)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return msg.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("ErrorMsg(msg="), msg, ')');
    }
}
