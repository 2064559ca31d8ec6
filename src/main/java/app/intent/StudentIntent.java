/*
 * Abstract ViewIntent base for CreateStudent, GradeData, ManagerKids, MemberInfo and
 * ModifyStudent.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class StudentIntent implements ViewIntent {
}
