package app.intent;

/**
 * Stateless singleton intent. Every instance equals every other, and toString prints "MemberInfo".
 */
public final class MemberInfo3 extends AbstractViewIntent {
    public static final MemberInfo3 instance = new MemberInfo3();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MemberInfo3)) return false;
        MemberInfo3 other = (MemberInfo3) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -592582332;
    }

    @Override
    public String toString() {
        return "MemberInfo";
    }
}
