/*
 * Wraps one list of FeedbackData as an intent value. Equality, hash and printed form all come from
 * that single list, compared element by element in order.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.FeedbackData;
import java.util.List;

import checks.NullChecks;

/**
 * One page of the user's feedback.
 */
public final class FeedbackLoadedState extends BaseIntent {
    public final List<FeedbackData> feedbacks;

    public FeedbackLoadedState(List<FeedbackData> feedbacks) {
        // The list is kept by reference rather than copied, so later edits to it change how this
        // object compares and hashes.
        this.feedbacks = feedbacks;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackLoadedState)) {
            return false;
        }
        FeedbackLoadedState o = (FeedbackLoadedState) obj;
        return NullChecks.areEqual(this.feedbacks, o.feedbacks);
    }

    public int hashCode() {
        // A null list hashes to 0 instead of throwing.
        return this.feedbacks == null ? 0 : this.feedbacks.hashCode();
    }

    public String toString() {
        return "FeedbackLoadedState(feedbacks=" + this.feedbacks + ")";
    }
}
