/*
 * Abstract ViewIntent base with no members of its own.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class ScreenIntent implements ViewIntent {
}
