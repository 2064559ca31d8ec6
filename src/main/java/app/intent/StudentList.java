/*
 * Value wrapping a list of StudentInfoData; equals, hashCode and toString derive from that list
 * alone.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.StudentInfoData;
import android.support.v4.media.session.d_2;

import java.util.List;

import checks.NullChecks;

public final class StudentList extends BaseIntent {
    public final List<StudentInfoData> studentList;

    public StudentList(List<StudentInfoData> studentList) {
        this.studentList = studentList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StudentList)) return false;
        StudentList other = (StudentList) obj;
        if (!NullChecks.areEqual(studentList, other.studentList)) return false;
        return true;
    }

    /**
     * Returns 0 for a null list and the list's own hash otherwise. Under the java.util.List
     * contract an empty list gives 1, so null and empty hash differently.
     */
    @Override
    public int hashCode() {
        List value = studentList;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return d_2.r(new StringBuilder("StudentList(studentList="), studentList, ')');
    }
}
