package app.intent;

import com.mirilor.android.cn.domain.model.TopicReportBean;

/**
 * Equality and hash use only report.
 */
public final class UserTopicReport2 extends BaseIntent {
    public final TopicReportBean report;

    public UserTopicReport2(TopicReportBean report) {
        this.report = report;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTopicReport2)) {
            return false;
        }
        UserTopicReport2 o = (UserTopicReport2) obj;
        return z2.a.b(this.report, o.report);
    }

    /**
     * A null report hashes to 0 instead of throwing.
     */
    public int hashCode() {
        TopicReportBean topicReportBean = this.report;
        return topicReportBean == null ? 0 : topicReportBean.hashCode();
    }

    /**
     * The printed label drops the trailing 2 of the class name.
     */
    public String toString() {
        return "UserTopicReport(report=" + this.report + ')';
    }
}
