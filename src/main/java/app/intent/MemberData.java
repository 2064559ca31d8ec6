/*
 * Immutable pair of member info and a message string. equals checks memberInfoData first and then
 * msg, and hashCode combines both with the usual multiplier of 31.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.domain.model.MemberInfoData;
import helpers.DataClassHelpers;

public final class MemberData extends BaseIntent {

    public final MemberInfoData memberInfoData;
    public final String msg;

    public MemberData(MemberInfoData memberInfoData, String str) {
        this.memberInfoData = memberInfoData;
        this.msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberData)) {
            return false;
        }
        MemberData memberData = (MemberData) obj;
        if (!NullChecks.equal(this.memberInfoData, memberData.memberInfoData)) {
            return false;
        }
        return NullChecks.equal(this.msg, memberData.msg);
    }

    public int hashCode() {
        MemberInfoData memberInfoData = this.memberInfoData;
        // Each null field contributes 0; for example, a null memberInfoData with msg "a" gives 0 *
        // 31 + 97 = 97, and both fields null give 0.
        return (this.msg != null ? this.msg.hashCode() : 0) + ((memberInfoData == null ? 0 : memberInfoData.hashCode()) * 31);
    }

    public String toString() {
        // The text lists both fields in the form "MemberData(memberInfoData=..., msg=...)".
        return DataClassHelpers.finishToString(new StringBuilder("MemberData(memberInfoData=").append(this.memberInfoData).append(", msg="), this.msg, ')');
    }
}
