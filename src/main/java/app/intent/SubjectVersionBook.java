/*
 * GradeIntent carrying a long grade; equality and hash depend only on that value.
 */
package app.intent;

public final class SubjectVersionBook extends GradeIntent {
    public final long grade;

    public SubjectVersionBook(long grade) {
        this.grade = grade;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectVersionBook)) {
            return false;
        }
        return this.grade == ((SubjectVersionBook) obj).grade;
    }

    public final int hashCode() {
        // For a small non-negative grade, Long.hashCode returns the grade itself, so 7 hashes to
        // 7.
        return Long.hashCode(this.grade);
    }

    public final String toString() {
        return "SubjectVersionBook(grade=" + this.grade + ")";
    }
}
