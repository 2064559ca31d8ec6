/*
 * Intent value grouped under PhoneCodeIntent that carries a phone number and a code. equals,
 * hashCode and toString each cover both fields, in the order phone then code.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class Bind extends PhoneCodeIntent {
    public final String phone;
    public final String code;

    /**
     * Only code is handed to NullChecks.checkNotNullParameter before the fields are set.
     */
    public Bind(String phone, String code) {
        NullChecks.checkNotNullParameter("code", code);
        this.phone = phone;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Bind)) return false;
        Bind other = (Bind) obj;
        if (!NullChecks.areEqual(phone, other.phone)) return false;
        if (!NullChecks.areEqual(code, other.code)) return false;
        return true;
    }

    /**
     * Uses the usual 31 multiplier, with phone first. For phone "a" (hash 97) and code "b" (hash
     * 98) the result is 98 + 97 * 31 = 3105.
     */
    @Override
    public int hashCode() {
        int hashCode = phone.hashCode();
        return code.hashCode() + hashCode * 31;
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("Bind(phone=").append(phone).append(", code="), code, ')');
    }
}
