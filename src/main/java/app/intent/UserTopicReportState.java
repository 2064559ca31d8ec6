/*
 * Wraps a nullable topic report as a BaseIntent value, comparing it through z2.a.b and deriving
 * the hash and text form from that single field.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.TopicReportBean;

public final class UserTopicReportState extends BaseIntent {
    public final TopicReportBean report;

    public UserTopicReportState(TopicReportBean report) {
        this.report = report;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTopicReportState)) {
            return false;
        }
        UserTopicReportState o = (UserTopicReportState) obj;
        return z2.a.b(this.report, o.report);
    }

    public int hashCode() {
        TopicReportBean topicReportBean = this.report;
        // A null report hashes to 0 instead of throwing, so an instance without report data stays
        // usable as a hash key.
        return topicReportBean == null ? 0 : topicReportBean.hashCode();
    }

    public String toString() {
        return "UserTopicReport(report=" + this.report + ')';
    }
}
