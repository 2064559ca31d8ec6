/*
 * Immutable ViewIntent describing one answer record: a type, an index, the small topic's id and
 * type, an answer version, the answer entries and a total count. equals compares every field, the
 * six numbers first, so the list is compared only when all of them match. hashCode and toString
 * cover the same seven fields in the same order.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.AnswerJsonBean;
import checks.NullChecks;
import com.mirilor.android.cn.base.ViewIntent;
import helpers.DataClassHelpers;

import java.util.ArrayList;
import java.util.List;

public final class RecitationAnswerRecord implements ViewIntent {

    public final int type;

    public final int index;
    public final long topicSmallId;

    public final int topicSmallType;
    public final int answerVersion;

    public final List<AnswerJsonBean> answerData;

    public final int totalNum;

    public RecitationAnswerRecord(int type, int index, long topicSmallId, int topicSmallType, int answerVersion, ArrayList<AnswerJsonBean> answerData, int totalNum) {
        this.type = type;
        this.index = index;
        this.topicSmallId = topicSmallId;
        this.topicSmallType = topicSmallType;
        this.answerVersion = answerVersion;
        // The caller's ArrayList is kept as is, so later changes to it show up in equals, hashCode
        // and toString.
        this.answerData = answerData;
        this.totalNum = totalNum;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecitationAnswerRecord)) {
            return false;
        }
        RecitationAnswerRecord userAnswerRecord2 = (RecitationAnswerRecord) obj;
        if (this.type != userAnswerRecord2.type) {
            return false;
        }
        if (this.index != userAnswerRecord2.index) {
            return false;
        }
        if (this.topicSmallId != userAnswerRecord2.topicSmallId) {
            return false;
        }
        if (this.topicSmallType != userAnswerRecord2.topicSmallType) {
            return false;
        }
        if (this.answerVersion != userAnswerRecord2.answerVersion) {
            return false;
        }
        // answerData is the only reference field, so it is the only comparison routed through
        // NullChecks.equal.
        if (!NullChecks.equal(this.answerData, userAnswerRecord2.answerData)) {
            return false;
        }
        return this.totalNum == userAnswerRecord2.totalNum;
    }

    @Override
    public int hashCode() {
        // Folding starts from Integer.hashCode(type) * 31, so type 2 gives 62. Then index,
        // topicSmallId, topicSmallType, answerVersion and answerData are mixed in through the
        // helpers in that order, each with multiplier 31, and Integer.hashCode(totalNum) is added
        // last.
        return Integer.hashCode(this.totalNum) + android.support.v4.media.session.d_2.d(this.answerData, DataClassHelpers.hashInt(this.answerVersion, DataClassHelpers.hashInt(this.topicSmallType, DataClassHelpers.hashLong(this.topicSmallId, DataClassHelpers.hashInt(this.index, Integer.hashCode(this.type) * 31, 31), 31), 31), 31), 31);
    }

    public String toString() {
        // The printed prefix is "UserAnswerRecord(", not the class name.
        StringBuilder sb = new StringBuilder("UserAnswerRecord(type=");
        sb.append(this.type);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", topicSmallId=");
        sb.append(this.topicSmallId);
        sb.append(", topicSmallType=");
        sb.append(this.topicSmallType);
        sb.append(", answerVersion=");
        sb.append(this.answerVersion);
        sb.append(", answerData=");
        sb.append(this.answerData);
        sb.append(", totalNum=");
        return android.support.v4.media.session.d_2.o(sb, this.totalNum, ')');
    }
}
