/*
 * Empty abstract base for member benefit intents that implements ViewIntent and declares no
 * members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class MemberBenefitIntent implements ViewIntent {
}
