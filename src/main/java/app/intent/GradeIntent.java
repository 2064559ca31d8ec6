/*
 * Abstract ViewIntent base for AppVersionConfig, GradeList and SubjectVersionBook.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class GradeIntent implements ViewIntent {
}
