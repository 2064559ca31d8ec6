package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

/**
 * Common supertype for LoadDeceives and DeleteDeceive. It declares nothing itself.
 */
public abstract class DeceiveIntent implements ViewIntent {
}
