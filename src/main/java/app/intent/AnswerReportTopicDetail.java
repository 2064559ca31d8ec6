/*
 * Pairs a long value with nullable topic detail data as a BaseIntent value; equals compares the
 * long with == and the detail through z2.a.b.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.TopicDetailData;

public final class AnswerReportTopicDetail extends BaseIntent {
    public final TopicDetailData detail;
    public final long last;

    public AnswerReportTopicDetail(long last, TopicDetailData detail) {
        this.last = last;
        this.detail = detail;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerReportTopicDetail)) {
            return false;
        }
        AnswerReportTopicDetail o = (AnswerReportTopicDetail) obj;
        return this.last == o.last && z2.a.b(this.detail, o.detail);
    }

    public int hashCode() {
        // Combines as Long.hashCode(last) * 31 plus the detail hash, with a null detail adding 0;
        // for last 1 and no detail the result is 1 * 31 + 0 = 31.
        int p0 = Long.hashCode(this.last) * 31;
        TopicDetailData topicDetailData = this.detail;
        return p0 + (topicDetailData == null ? 0 : topicDetailData.hashCode());
    }

    public String toString() {
        return "BigTopicDetail(last=" + this.last + ", detail=" + this.detail + ')';
    }
}
