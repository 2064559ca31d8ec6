/*
 * Pairs an int type with student info data as a VerifyCodeIntent; equals checks the type with ==
 * and the student data through z2.a.b.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.StudentInfoData;

public final class StudentModify extends VerifyCodeIntent {
    public final StudentInfoData kid;
    public final int type;

    public StudentModify(int type, StudentInfoData kid) {
        this.type = type;
        this.kid = kid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentModify)) {
            return false;
        }
        StudentModify o = (StudentModify) obj;
        return this.type == o.type && z2.a.b(this.kid, o.kid);
    }

    public int hashCode() {
        // Computes type * 31 plus the student data hash, so type 2 adds 62 to kid.hashCode(); a
        // null kid throws NullPointerException here.
        int p0 = Integer.hashCode(this.type) * 31;
        return p0 + this.kid.hashCode();
    }

    public String toString() {
        return "StudentModify(type=" + this.type + ", kid=" + this.kid + ')';
    }
}
