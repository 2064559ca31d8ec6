/*
 * Abstract root for the state classes here; adds nothing to ViewStateBase.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewStateBase;

public abstract class BaseIntent extends ViewStateBase {
}
