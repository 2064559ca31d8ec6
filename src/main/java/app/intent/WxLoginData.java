package app.intent;

import com.mirilor.android.cn.domain.model.LoginData;

import checks.NullChecks;

/**
 * Value wrapping one LoginData object; equality, hash and text all delegate to it.
 */
public final class WxLoginData extends BaseIntent {
    public final LoginData loginData;

    /**
     * loginData is passed to NullChecks.checkNotNullParameter, and hashCode then calls
     * loginData.hashCode() without a null branch of its own.
     */
    public WxLoginData(LoginData loginData) {
        NullChecks.checkNotNullParameter("loginData", loginData);
        this.loginData = loginData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WxLoginData)) return false;
        WxLoginData other = (WxLoginData) obj;
        if (!NullChecks.areEqual(loginData, other.loginData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return loginData.hashCode();
    }

    /**
     * Uses plain string concatenation, so LoginData's own toString shapes the output.
     */
    @Override
    public String toString() {
        return "WxLoginData(loginData=" + loginData + ")";
    }
}
