/*
 * Intent under WxLoginIntent that carries one code; that code is the sole input to equality, hash
 * and text.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class WxLogin extends WxLoginIntent {
    public final String code;

    /**
     * code goes through NullChecks.checkNotNullParameter before it is stored, and hashCode later
     * reads it without a null branch.
     */
    public WxLogin(String code) {
        NullChecks.checkNotNullParameter("code", code);
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WxLogin)) return false;
        WxLogin other = (WxLogin) obj;
        if (!NullChecks.areEqual(code, other.code)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("WxLogin(code="), code, ')');
    }
}
