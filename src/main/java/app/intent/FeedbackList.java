/*
 * Stateless FeedbackIntent with a shared instance. Every FeedbackList equals every other one, and
 * the fixed hash keeps all of them hashing alike.
 */
package app.intent;

public final class FeedbackList extends FeedbackIntent {
    public static final FeedbackList instance = new FeedbackList();

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -117433601;
    }

    public String toString() {
        return "FeedbackList";
    }
}
