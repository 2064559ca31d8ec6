/*
 * Field-less StudentIntent. Any MemberInfo equals any other MemberInfo and returns one fixed hash
 * constant, and instance is the shared value.
 */
package app.intent;

public final class MemberInfo extends StudentIntent {
    public static final MemberInfo instance = new MemberInfo();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 808633352;
    }

    @Override
    public final String toString() {
        return "MemberInfo";
    }
}
