/*
 * Carries the four values for a new student as a VerifyCodeIntent; equals compares both strings
 * through z2.a.b and both numbers with ==.
 */
package app.intent;

public final class StudentCreate extends VerifyCodeIntent {
    public final long gradeId;
    public final String gradeName;
    public final String name;
    public final int type;

    public StudentCreate(String name, int type, long gradeId, String gradeName) {
        this.name = name;
        this.type = type;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentCreate)) {
            return false;
        }
        StudentCreate o = (StudentCreate) obj;
        return z2.a.b(this.name, o.name)
                && this.type == o.type
                && this.gradeId == o.gradeId
                && z2.a.b(this.gradeName, o.gradeName);
    }

    public int hashCode() {
        // Folds fields in order as ((name * 31 + type) * 31 + gradeId) * 31 + gradeName; for name
        // "a" (97), type 1, gradeId 2 and gradeName "b" (98) that is 3008, then 93250, then
        // 2890848. A null name or gradeName throws NullPointerException.
        int p0 = this.name.hashCode() * 31;
        int p1 = Integer.hashCode(this.type);
        int p2 = Long.hashCode(this.gradeId);
        return (((p0 + p1) * 31 + p2) * 31) + this.gradeName.hashCode();
    }

    public String toString() {
        return "StudentCreate(name=" + this.name + ", type=" + this.type + ", gradeId=" + this.gradeId + ", gradeName=" + this.gradeName + ')';
    }
}
