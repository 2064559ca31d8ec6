package app.intent;

/**
 * Field-less state. Any FeedbackSuccess equals any other FeedbackSuccess and returns one fixed
 * hash constant, and instance is the shared value.
 */
public final class FeedbackSuccess extends BaseIntent {
    public static final FeedbackSuccess instance = new FeedbackSuccess();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackSuccess)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 1401454537;
    }

    @Override
    public final String toString() {
        return "FeedbackSuccess";
    }
}
