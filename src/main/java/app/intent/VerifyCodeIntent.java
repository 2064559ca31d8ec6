/*
 * Empty abstract base for code verification intents that implements ViewIntent and declares no
 * members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class VerifyCodeIntent implements ViewIntent {
}
