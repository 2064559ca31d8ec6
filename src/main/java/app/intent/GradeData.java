/*
 * StudentIntent carrying a long gradeId; equality and hash depend only on that value.
 */
package app.intent;

public final class GradeData extends StudentIntent {
    public final long gradeId;

    public GradeData(long gradeId) {
        this.gradeId = gradeId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeData)) {
            return false;
        }
        return this.gradeId == ((GradeData) obj).gradeId;
    }

    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so gradeId 5 hashes to 5.
        return Long.hashCode(this.gradeId);
    }

    public final String toString() {
        return "GradeData(gradeId=" + this.gradeId + ")";
    }
}
