/*
 * Login intent grouped under PhoneCodeIntent that carries a code and a phone number. Its field
 * order is code then phone, the reverse of Bind, and hashCode follows that order.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class UserLogin extends PhoneCodeIntent {
    public final String code;
    public final String phone;

    /**
     * code goes through NullChecks.checkNotNullParameter, while phone is stored as given and may
     * be null.
     */
    public UserLogin(String code, String phone) {
        NullChecks.checkNotNullParameter("code", code);
        this.code = code;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserLogin)) return false;
        UserLogin other = (UserLogin) obj;
        if (!NullChecks.areEqual(code, other.code)) return false;
        if (!NullChecks.areEqual(phone, other.phone)) return false;
        return true;
    }

    /**
     * A null phone contributes 0. For code "a" (hash 97) and no phone the hash is 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        int hashCode = code.hashCode();
        String phoneValue = phone;
        return phoneValue == null ? hashCode * 31 : phoneValue.hashCode() + hashCode * 31;
    }

    @Override
    public String toString() {
        return DataClassHelpers.appendAndBuild(new StringBuilder("UserLogin(code=").append(code).append(", phone="), phone, ')');
    }
}
