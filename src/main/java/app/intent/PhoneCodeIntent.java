package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

/**
 * Common supertype for Bind, BindPhoneGetCode and UserLogin. It declares nothing itself.
 */
public abstract class PhoneCodeIntent implements ViewIntent {
}
