/*
 * Empty abstract ViewIntent base with no members, the same shape as AbstractViewIntent.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class AbstractViewIntentAlt implements ViewIntent {
}
