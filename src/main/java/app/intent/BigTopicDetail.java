/*
 * Immutable state value that pairs a long, last, with a TopicDetailData stored unchecked, so it
 * may be null. Equality needs both fields to match. The hash takes last's hash times 31 and adds
 * the detail's hash, or 0 when the detail is null.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.TopicDetailData;

import util.NullChecks;

public final class BigTopicDetail extends BaseIntent {
    public final TopicDetailData detail;
    public final long last;

    public BigTopicDetail(long last, TopicDetailData topicDetailData) {
        this.last = last;
        this.detail = topicDetailData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigTopicDetail)) {
            return false;
        }
        BigTopicDetail bigTopicDetail = (BigTopicDetail) obj;
        return this.last == bigTopicDetail.last && NullChecks.areEqual(this.detail, bigTopicDetail.detail);
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.last) * 31;
        TopicDetailData topicDetailData = this.detail;
        // A null detail adds 0, so last=1 with detail=null hashes to 1*31 = 31.
        return hashCode + (topicDetailData == null ? 0 : topicDetailData.hashCode());
    }

    public final String toString() {
        return "BigTopicDetail(last=" + this.last + ", detail=" + this.detail + ")";
    }
}
