/*
 * Carries one list of SubjectVersionBookData as an intent value. equals, hashCode and toString
 * each read only that list.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.SubjectVersionBookData;
import java.util.List;

public final class SubjectVersionBookList extends BaseIntent {
    /**
     * Stored by reference from the constructor rather than copied, so edits made to the list later
     * change how this object compares and hashes.
     */
    public final List<SubjectVersionBookData> subjectVersionBook;

    public SubjectVersionBookList(List<SubjectVersionBookData> subjectVersionBook) {
        this.subjectVersionBook = subjectVersionBook;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectVersionBookList)) {
            return false;
        }
        SubjectVersionBookList o = (SubjectVersionBookList) obj;
        return z2.a.b(this.subjectVersionBook, o.subjectVersionBook);
    }

    /**
     * subjectVersionBook must be non-null here, or this throws NullPointerException.
     */
    public int hashCode() {
        return this.subjectVersionBook.hashCode();
    }

    /**
     * The printed label drops the trailing 2 of the class name.
     */
    public String toString() {
        return "SubjectVersionBook(subjectVersionBook=" + this.subjectVersionBook + ')';
    }
}
