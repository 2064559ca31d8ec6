/*
 * Identifies a recitation big topic by group type, version, group id and topic id. All four fields
 * must match for equality, and all four feed the hash.
 */
package app.intent;

/**
 * Loads the student's progress in a recitation big topic, then its detail.
 */
public final class TopicGroupIntent extends RecitationListIntent {
    public final int topicGroupType;
    public final int topicBigVersion;
    public final long topicGroupId;
    public final long topicBigId;

    public TopicGroupIntent(int topicGroupType, int topicBigVersion, long topicGroupId, long topicBigId) {
        this.topicGroupType = topicGroupType;
        this.topicBigVersion = topicBigVersion;
        this.topicGroupId = topicGroupId;
        this.topicBigId = topicBigId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicGroupIntent)) {
            return false;
        }
        TopicGroupIntent o = (TopicGroupIntent) obj;
        // UserTopicProgressIntent has the same four fields, but instanceof fails between the two
        // classes. Instances of the two classes with identical fields therefore never compare
        // equal.
        return this.topicGroupType == o.topicGroupType && this.topicBigVersion == o.topicBigVersion
                && this.topicGroupId == o.topicGroupId && this.topicBigId == o.topicBigId;
    }

    public int hashCode() {
        // Folds the fields left to right as ((type * 31 + version) * 31 + groupHash) * 31 +
        // topicHash, wrapping on int overflow. Type 1, version 2, group 3 and topic 4 give 31810.
        return ((Integer.hashCode(this.topicGroupType) * 31 + Integer.hashCode(this.topicBigVersion)) * 31
                + Long.hashCode(this.topicGroupId)) * 31 + Long.hashCode(this.topicBigId);
    }

    public String toString() {
        return "TopicGroupIntent(topicGroupType=" + this.topicGroupType + ", topicBigVersion=" + this.topicBigVersion
                + ", topicGroupId=" + this.topicGroupId + ", topicBigId=" + this.topicBigId + ")";
    }
}
