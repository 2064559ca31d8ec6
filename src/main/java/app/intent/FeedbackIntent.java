package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

/**
 * Abstract base for the feedback-list intents such as FeedbackList.
 */
public abstract class FeedbackIntent implements ViewIntent {
}
