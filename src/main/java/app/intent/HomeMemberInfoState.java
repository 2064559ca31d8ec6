/*
 * Wraps nullable user info data as a BaseIntent value, comparing it through z2.a.b and deriving
 * the hash and text form from that single field.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.UserInfoData;

public final class HomeMemberInfoState extends BaseIntent {
    public final UserInfoData member;

    public HomeMemberInfoState(UserInfoData member) {
        this.member = member;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMemberInfoState)) {
            return false;
        }
        HomeMemberInfoState o = (HomeMemberInfoState) obj;
        return z2.a.b(this.member, o.member);
    }

    public int hashCode() {
        UserInfoData userInfoData = this.member;
        // A null member hashes to 0 instead of throwing, so an instance without user data stays
        // hashable.
        return userInfoData == null ? 0 : userInfoData.hashCode();
    }

    public String toString() {
        return "MemberInfo(member=" + this.member + ')';
    }
}
