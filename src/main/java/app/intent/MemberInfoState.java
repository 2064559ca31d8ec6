/*
 * Immutable wrapper for a UserInfoData value. Equality, hash and text depend only on member, and a
 * null member hashes to 0 rather than throwing.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.domain.model.UserInfoData;

public final class MemberInfoState extends BaseIntent {

    public final UserInfoData member;

    public MemberInfoState(UserInfoData memberInfoInfoData) {
        member = memberInfoInfoData;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberInfoState)) {
            return false;
        }
        MemberInfoState memberInfo = (MemberInfoState) obj;
        return NullChecks.equal(this.member, memberInfo.member);
    }

    @Override
    public int hashCode() {
        UserInfoData memberInfo = this.member;
        if (memberInfo == null) {
            return 0;
        }
        return memberInfo.hashCode();
    }

    @Override
    public String toString() {
        // Concatenation calls UserInfoData.toString on member, or prints "null" when member is
        // null, inside "MemberInfoState(member=...)".
        return "MemberInfoState(member=" + this.member + ")";
    }
}
