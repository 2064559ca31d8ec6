/*
 * Pairs a big topic's version with its id. Equality requires both fields to match.
 */
package app.intent;

/**
 * Loads the detail of one version of a big topic.
 */
public final class TopicDetailIntent extends PageIntent {
    public final int topicBigVersion;
    public final long topicBigId;

    public TopicDetailIntent(int topicBigVersion, long topicBigId) {
        this.topicBigVersion = topicBigVersion;
        this.topicBigId = topicBigId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicDetailIntent)) {
            return false;
        }
        TopicDetailIntent o = (TopicDetailIntent) obj;
        return this.topicBigVersion == o.topicBigVersion && this.topicBigId == o.topicBigId;
    }

    public int hashCode() {
        // Computes version * 31 + Long.hashCode(id). Version 2 with id 10 gives 72, and so does
        // version 1 with id 41; equals still tells that pair apart.
        return Integer.hashCode(this.topicBigVersion) * 31 + Long.hashCode(this.topicBigId);
    }

    public String toString() {
        return "TopicDetailIntent(topicBigVersion=" + this.topicBigVersion + ", topicBigId=" + this.topicBigId + ")";
    }
}
