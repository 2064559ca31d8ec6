package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

/**
 * Abstract base for the recitation topic list intents such as TopicGroupIntent.
 */
public abstract class RecitationListIntent implements ViewIntent {
}
