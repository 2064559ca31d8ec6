/*
 * StudentIntent wrapping a StudentInfoData that the constructor passes to
 * NullChecks.checkNotNullParameter. equals and hashCode both delegate to that object, so its own
 * equals and hashCode decide whether two of these intents match.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.StudentInfoData;

import util.NullChecks;

public final class ModifyStudent extends StudentIntent {
    public final StudentInfoData student;

    public ModifyStudent(StudentInfoData studentInfoData) {
        NullChecks.checkNotNullParameter("student", studentInfoData);
        this.student = studentInfoData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyStudent)) {
            return false;
        }
        return NullChecks.areEqual(this.student, ((ModifyStudent) obj).student);
    }

    public final int hashCode() {
        return this.student.hashCode();
    }

    public final String toString() {
        return "ModifyStudent(student=" + this.student + ")";
    }
}
