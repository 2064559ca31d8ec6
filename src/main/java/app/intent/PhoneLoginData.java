/*
 * Immutable wrapper around login data. The value goes through NullChecks.checkNotNullParameter at
 * construction and then drives equality, hash and text.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.domain.model.LoginData;

public final class PhoneLoginData extends BaseIntent {
    public final LoginData loginData;

    public PhoneLoginData(LoginData object) {
        NullChecks.checkNotNullParameter("loginData", object);
        this.loginData = object;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhoneLoginData)) {
            return false;
        }
        PhoneLoginData other = (PhoneLoginData) object;
        return NullChecks.equal(this.loginData, other.loginData);
    }

    @Override
    public int hashCode() {
        // There is no null branch here, unlike the nullable wrappers in this package, so this
        // relies on loginData being non-null.
        return this.loginData.hashCode();
    }

    @Override
    public String toString() {
        return "PhoneLoginData(loginData=" + this.loginData + ")";
    }
}
