/*
 * State value holding a list of GradeInfoData that the constructor passes to
 * NullChecks.checkNotNullParameter first. equals and hashCode defer to the list, so both the order
 * and the contents matter.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.GradeInfoData;
import java.util.List;

import util.NullChecks;

public final class GradeInfo extends BaseIntent {
    public final List<GradeInfoData> grade;

    public GradeInfo(List<GradeInfoData> grade) {
        NullChecks.checkNotNullParameter("grade", grade);
        this.grade = grade;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeInfo)) {
            return false;
        }
        return NullChecks.areEqual(this.grade, ((GradeInfo) obj).grade);
    }

    public final int hashCode() {
        // There is no null branch here, unlike the wrappers that store their field unchecked.
        return this.grade.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GradleInfo(grade=");
        sb.append(this.grade);
        sb.append(')');
        return sb.toString();
    }
}
