/*
 * Couples a loaded big-topic detail with the id of the last small topic answered. Both fields take
 * part in equality and in the hash.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.TopicDetailData;

import checks.NullChecks;

/**
 * A big topic's detail with the id of the last small topic answered (0 for none).
 */
public final class TopicDetailResult extends BaseIntent {
    public final long last;
    public final TopicDetailData detail;

    public TopicDetailResult(long last, TopicDetailData detail) {
        this.last = last;
        this.detail = detail;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicDetailResult)) {
            return false;
        }
        TopicDetailResult o = (TopicDetailResult) obj;
        return this.last == o.last && NullChecks.areEqual(this.detail, o.detail);
    }

    public int hashCode() {
        // Computes Long.hashCode(last) * 31 plus the detail's hash, where a null detail counts as
        // 0. Last 0 with a null detail hashes to 0. Last 1L << 32 hashes to 1, so it contributes
        // 31.
        return Long.hashCode(this.last) * 31 + (this.detail == null ? 0 : this.detail.hashCode());
    }

    public String toString() {
        return "TopicDetailResult(last=" + this.last + ", detail=" + this.detail + ")";
    }
}
