/*
 * Wraps nullable page review data as a BaseIntent value, comparing it through z2.a.b and deriving
 * the hash and text form from that single field.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.PageReviewData;

public final class PageReviewState extends BaseIntent {
    public final PageReviewData review;

    public PageReviewState(PageReviewData review) {
        this.review = review;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageReviewState)) {
            return false;
        }
        PageReviewState o = (PageReviewState) obj;
        return z2.a.b(this.review, o.review);
    }

    public int hashCode() {
        PageReviewData pageReviewData = this.review;
        // A null review hashes to 0 instead of throwing, so an instance without review data stays
        // hashable.
        return pageReviewData == null ? 0 : pageReviewData.hashCode();
    }

    public String toString() {
        return "PageReview(review=" + this.review + ')';
    }
}
