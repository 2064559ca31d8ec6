/*
 * Empty abstract base that gives subclasses the ViewIntent type and adds no members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class AbstractViewIntent implements ViewIntent {
}
