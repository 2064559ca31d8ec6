package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

/**
 * Common supertype for Bind, GetCode2 and UserLogin. It declares nothing itself.
 */
public abstract class PhoneCodeIntent implements ViewIntent {
}
