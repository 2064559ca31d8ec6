/*
 * Field-less intent under MemberBenefitIntent that callers reach through instance. Every
 * LoadMemberBenefits equals every other and shares one fixed hash.
 */
package app.intent;

public final class LoadMemberBenefits extends MemberBenefitIntent {
    public static final LoadMemberBenefits instance = new LoadMemberBenefits();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadMemberBenefits)) return false;
        LoadMemberBenefits other = (LoadMemberBenefits) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -1054259153;
    }

    /**
     * Prints MemberBenefit rather than the class name.
     */
    @Override
    public String toString() {
        return "MemberBenefit";
    }
}
