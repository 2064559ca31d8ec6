/*
 * Value carrying one phone number; equality, hash and text use only phone, which is not checked on
 * construction.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class SmsCode extends BaseIntent {
    public final String phone;

    public SmsCode(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SmsCode)) return false;
        SmsCode other = (SmsCode) obj;
        if (!NullChecks.areEqual(phone, other.phone)) return false;
        return true;
    }

    /**
     * A null phone hashes to 0 instead of throwing.
     */
    @Override
    public int hashCode() {
        String value = phone;
        return value == null ? 0 : value.hashCode();
    }

    /**
     * The printed label is SMSCode, spelled differently from the class name.
     */
    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("SMSCode(phone="), phone, ')');
    }
}
