package app.intent;

/**
 * Loads the big topics of the current catalog and topic group.
 */
public final class BigTopicListIntent extends PageIntent {
    public static final BigTopicListIntent INSTANCE = new BigTopicListIntent();

    public boolean equals(Object obj) {
        return obj instanceof BigTopicListIntent;
    }

    public int hashCode() {
        return -2131626391;
    }

    public String toString() {
        return "BigTopicListIntent";
    }
}
