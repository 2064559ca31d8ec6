/*
 * State value wrapping a list of TopicGroupData, which the constructor stores unchecked, so the
 * list may be null. equals and hashCode both defer to the list, so instances holding equal lists
 * with the same elements in the same order compare equal.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.TopicGroupData;
import java.util.List;

import util.NullChecks;

public final class BigTopicList extends BaseIntent {
    public final List<TopicGroupData> list;

    public BigTopicList(List<TopicGroupData> list) {
        this.list = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigTopicList)) {
            return false;
        }
        return NullChecks.areEqual(this.list, ((BigTopicList) obj).list);
    }

    public final int hashCode() {
        List topicList = this.list;
        // A null list hashes to 0.
        return topicList == null ? 0 : topicList.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BigTopicList(list=");
        sb.append(this.list);
        sb.append(')');
        return sb.toString();
    }
}
