/*
 * Carries the WeChat authorisation code as an intent value. Events with the same code compare
 * equal and hash alike.
 */
package app.intent;

import checks.NullChecks;

/**
 * Binds the WeChat account whose authorisation code was received.
 */
public final class WechatCodeEvent extends ScreenIntent {
    public final String code;

    public WechatCodeEvent(String code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WechatCodeEvent)) {
            return false;
        }
        WechatCodeEvent o = (WechatCodeEvent) obj;
        return NullChecks.areEqual(this.code, o.code);
    }

    public int hashCode() {
        // A null code hashes to 0 instead of throwing.
        return this.code == null ? 0 : this.code.hashCode();
    }

    public String toString() {
        return "WechatCodeEvent(code=" + this.code + ")";
    }
}
