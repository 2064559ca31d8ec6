/*
 * Wraps a nullable list of student info data as a BaseIntent value; equality goes through z2.a.b
 * and the hash follows the list's.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.StudentInfoData;
import java.util.List;

public final class KidsList extends BaseIntent {
    public final List<StudentInfoData> kids;

    public KidsList(List<StudentInfoData> kids) {
        this.kids = kids;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KidsList)) {
            return false;
        }
        KidsList o = (KidsList) obj;
        return z2.a.b(this.kids, o.kids);
    }

    public int hashCode() {
        List list = this.kids;
        // A null list hashes to 0; otherwise the List hash depends on element order, so reordering
        // the same students changes it.
        return list == null ? 0 : list.hashCode();
    }

    public String toString() {
        return "KidsList(kids=" + this.kids + ')';
    }
}
