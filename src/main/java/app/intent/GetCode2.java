package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

/**
 * Phone-code intent for a single phone. Equality and hash use phone alone, and toString labels the
 * class "GetCode".
 */
public final class GetCode2 extends PhoneCodeIntent {
    public final String phone;

    public GetCode2(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetCode2)) return false;
        GetCode2 other = (GetCode2) obj;
        if (!NullChecks.areEqual(phone, other.phone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return phone.hashCode();
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("GetCode(phone="), phone, ')');
    }
}
