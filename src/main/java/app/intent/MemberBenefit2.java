package app.intent;

/**
 * Stateless singleton intent. All instances are equal and share one constant hash. toString prints
 * "MemberBenefit", without the 2.
 */
public final class MemberBenefit2 extends MemberBenefitIntent {
    public static final MemberBenefit2 instance = new MemberBenefit2();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MemberBenefit2)) return false;
        MemberBenefit2 other = (MemberBenefit2) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -1054259153;
    }

    @Override
    public String toString() {
        return "MemberBenefit";
    }
}
