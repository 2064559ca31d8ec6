/*
 * Empty abstract base for login intents that implements ViewIntent and declares no members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class WxLoginIntent implements ViewIntent {
}
