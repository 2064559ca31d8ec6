/*
 * Carries no data, so its identity is its type alone, and the shared instance can stand in for any
 * ProfileMemberInfo.
 */
package app.intent;

/**
 * Stateless singleton intent. Every instance equals every other, and toString prints "MemberInfo".
 */
public final class ProfileMemberInfo extends AbstractViewIntent {
    public static final ProfileMemberInfo instance = new ProfileMemberInfo();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileMemberInfo)) return false;
        ProfileMemberInfo other = (ProfileMemberInfo) obj;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns a fixed value, because every instance is equal and so all must share one hash.
        return -592582332;
    }

    @Override
    public String toString() {
        return "MemberInfo";
    }
}
