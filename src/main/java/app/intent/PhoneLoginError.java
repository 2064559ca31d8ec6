/*
 * Immutable one-string error value, equal to another PhoneLoginError only through msg, with a null
 * msg hashing to 0.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class PhoneLoginError extends BaseIntent {

    public final String msg;

    public PhoneLoginError(String str) {
        msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneLoginError)) {
            return false;
        }
        PhoneLoginError error = (PhoneLoginError) obj;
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
        // The text uses the "ErrorMsg(msg=" prefix rather than the class name, so printed output
        // shows ErrorMsg for this type.
        return DataClassHelpers.finishToString(new StringBuilder("ErrorMsg(msg="), this.msg, ')');
    }
}
