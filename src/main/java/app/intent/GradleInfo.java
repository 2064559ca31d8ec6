/*
 * Wraps a list of grade info data as a BaseIntent value; equality goes through z2.a.b, and the
 * hash and text form follow the list's own.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.GradeInfoData;
import java.util.List;

public final class GradleInfo extends BaseIntent {
    public final List<GradeInfoData> grade;

    public GradleInfo(List<GradeInfoData> grade) {
        this.grade = grade;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradleInfo)) {
            return false;
        }
        GradleInfo o = (GradleInfo) obj;
        return z2.a.b(this.grade, o.grade);
    }

    public int hashCode() {
        // Uses the list's hashCode, so a null grade list throws NullPointerException, and two
        // lists with equal elements in the same order hash alike.
        return this.grade.hashCode();
    }

    public String toString() {
        return "GradleInfo(grade=" + this.grade + ')';
    }
}
