/*
 * Abstract ViewIntent base that StudyBook and UpdatePreferences extend.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class BookIntent implements ViewIntent {
}
