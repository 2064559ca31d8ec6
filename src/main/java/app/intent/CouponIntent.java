/*
 * Gives coupon view intents a common abstract ViewIntent base that adds no members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class CouponIntent implements ViewIntent {
}
