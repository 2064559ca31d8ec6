/*
 * ReviewIntent wrapping a ReviewRequest, stored unchecked. equals compares it through
 * NullChecks.areEqual, and hashCode delegates to the request's own hash, so the request class
 * decides when two of these intents match.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.ReviewRequest;

import util.NullChecks;

public final class RecordReview extends ReviewIntent {
    public final ReviewRequest recordReview;

    public RecordReview(ReviewRequest reviewRequest) {
        this.recordReview = reviewRequest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordReview)) {
            return false;
        }
        return NullChecks.areEqual(this.recordReview, ((RecordReview) obj).recordReview);
    }

    public final int hashCode() {
        return this.recordReview.hashCode();
    }

    public final String toString() {
        return "RecordReview(recordReview=" + this.recordReview + ")";
    }
}
