/*
 * Abstract ViewIntent base for PageReview and RecordReview.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class ReviewIntent implements ViewIntent {
}
