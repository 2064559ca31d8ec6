/*
 * Intent value carrying one phone number under PhoneCodeIntent; equality, hash and text depend
 * only on phone.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class BindPhoneGetCode extends PhoneCodeIntent {
    public final String phone;

    public BindPhoneGetCode(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BindPhoneGetCode)) return false;
        BindPhoneGetCode other = (BindPhoneGetCode) obj;
        if (!NullChecks.areEqual(phone, other.phone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return phone.hashCode();
    }

    /**
     * The printed label is GetCode rather than the class name, so logs show GetCode(phone=...).
     */
    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("GetCode(phone="), phone, ')');
    }
}
