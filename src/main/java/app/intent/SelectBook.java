/*
 * Wraps a nullable list of subject version book data as a BaseIntent value; equality goes through
 * z2.a.b and the hash and text form follow the list's own.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.SubjectVersionBookData;
import java.util.List;

public final class SelectBook extends BaseIntent {
    public final List<SubjectVersionBookData> subjectVersionBook;

    public SelectBook(List<SubjectVersionBookData> subjectVersionBook) {
        this.subjectVersionBook = subjectVersionBook;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectBook)) {
            return false;
        }
        SelectBook o = (SelectBook) obj;
        return z2.a.b(this.subjectVersionBook, o.subjectVersionBook);
    }

    /**
     * Unlike SubjectVersionBookList, which holds the same kind of field, a null list here hashes to 0
     * instead of throwing.
     */
    public int hashCode() {
        List list = this.subjectVersionBook;
        // For a non-null list the value is the List hash, which is built from the element hashes
        // in order, so the same books in another order usually hash differently.
        return list == null ? 0 : list.hashCode();
    }

    public String toString() {
        return "SelectBook(subjectVersionBook=" + this.subjectVersionBook + ')';
    }
}
