/*
 * Immutable record of one answer: index, topicSmallId, topicSmallType, answerVersion, the
 * answerData entries and totalNum. All six fields take part in equals, hashCode and toString, in
 * declaration order, so two records match only when every field agrees.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.AnswerJsonBean;
import android.support.v4.media.session.d_2;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class UserAnswerRecord extends AbstractViewIntentAlt {
    public final int index;
    public final long topicSmallId;
    public final int topicSmallType;
    public final int answerVersion;
    public final List<AnswerJsonBean> answerData;
    public final int totalNum;

    /**
     * Only answerData goes through NullChecks.checkNotNullParameter; the primitive fields need no
     * check.
     */
    public UserAnswerRecord(int index, long topicSmallId, int topicSmallType, int answerVersion, List<AnswerJsonBean> answerData, int totalNum) {
        NullChecks.checkNotNullParameter("answerData", answerData);
        this.index = index;
        this.topicSmallId = topicSmallId;
        this.topicSmallType = topicSmallType;
        this.answerVersion = answerVersion;
        this.answerData = answerData;
        this.totalNum = totalNum;
    }

    /**
     * Fields are checked in declaration order and the method returns early on the first mismatch.
     * The primitives use ==, and answerData alone goes through NullChecks.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserAnswerRecord)) return false;
        UserAnswerRecord other = (UserAnswerRecord) obj;
        if (this.index != other.index) return false;
        if (this.topicSmallId != other.topicSmallId) return false;
        if (this.topicSmallType != other.topicSmallType) return false;
        if (this.answerVersion != other.answerVersion) return false;
        if (!NullChecks.areEqual(this.answerData, other.answerData)) return false;
        return this.totalNum == other.totalNum;
    }

    /**
     * Starts from Integer.hashCode(index), which is index itself, and threads a running value
     * through each later field with factor 31. An index of 2 starts the chain at 2 and enters the
     * topicSmallId step as 62. totalNum, whose hash is itself, is added last.
     */
    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.index);
        int withTopicSmallId = DataClassHelpers.combineLongHash(this.topicSmallId, hashCode * 31, 31);
        int withTopicSmallType = DataClassHelpers.combineIntHash(this.topicSmallType, withTopicSmallId, 31);
        int withAnswerVersion = DataClassHelpers.combineIntHash(this.answerVersion, withTopicSmallType, 31);
        int withAnswerData = d_2.d(this.answerData, withAnswerVersion, 31);
        return Integer.hashCode(this.totalNum) + withAnswerData;
    }

    /**
     * Lists all six fields in order; totalNum and the closing parenthesis are handed to d_2.o
     * instead of being appended directly.
     */
    @Override
    public String toString() {
        return d_2.o(new StringBuilder("UserAnswerRecord(index=").append(this.index)
                .append(", topicSmallId=")
                .append(this.topicSmallId)
                .append(", topicSmallType=")
                .append(this.topicSmallType)
                .append(", answerVersion=")
                .append(this.answerVersion)
                .append(", answerData=")
                .append(this.answerData)
                .append(", totalNum="), this.totalNum, ')');
    }
}
