/*
 * Field-less intent under VerifyCodeIntent that callers reach through instance. Every VerifyCode
 * equals every other and shares one fixed hash.
 */
package app.intent;

public final class VerifyCode extends VerifyCodeIntent {
    public static final VerifyCode instance = new VerifyCode();


    /**
     * With nothing else to compare, the type check settles equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerifyCode)) return false;
        VerifyCode other = (VerifyCode) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 32839603;
    }

    @Override
    public String toString() {
        return "VerifyCode";
    }
}
