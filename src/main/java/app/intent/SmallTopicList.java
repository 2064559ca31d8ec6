/*
 * Intent identifying a big topic by id and version; equality needs both values to match.
 */
package app.intent;

public final class SmallTopicList extends AnswerReportIntent {
    public final long topicBigId;
    public final int topicBigVersion;

    /**
     * The arguments come in the order version then id, the reverse of the field order in toString
     * and the hash. An int literal fits either slot, so a swapped call can still compile.
     */
    public SmallTopicList(int topicBigVersion, long topicBigId) {
        this.topicBigId = topicBigId;
        this.topicBigVersion = topicBigVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallTopicList)) {
            return false;
        }
        SmallTopicList smallTopicList = (SmallTopicList) obj;
        return this.topicBigId == smallTopicList.topicBigId && this.topicBigVersion == smallTopicList.topicBigVersion;
    }

    public final int hashCode() {
        // Computes id*31 + version; for example, id 2 and version 3 give 2*31 + 3 = 65.
        return Integer.hashCode(this.topicBigVersion) + ((Long.hashCode(this.topicBigId) + 0) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SmallTopicList(topicBigId=");
        sb.append(this.topicBigId);
        sb.append(", topicBigVersion=");
        sb.append(this.topicBigVersion);
        sb.append(')');
        return sb.toString();
    }
}
