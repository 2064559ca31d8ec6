/*
 * Abstract ViewIntent base for FetchSkuList and PrePay.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class PaymentIntent implements ViewIntent {
}
