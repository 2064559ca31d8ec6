/*
 * Empty abstract base type that implements ViewIntent and declares no members of its own.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class BaseIntentA implements ViewIntent {
}
