/*
 * Carries a long id and a code string as a VerifyCodeIntent; equals checks the id with == and the
 * code through z2.a.b.
 */
package app.intent;

public final class StudentDelete extends VerifyCodeIntent {
    public final String code;
    public final long id;

    public StudentDelete(long id, String code) {
        this.id = id;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentDelete)) {
            return false;
        }
        StudentDelete o = (StudentDelete) obj;
        return this.id == o.id && z2.a.b(this.code, o.code);
    }

    public int hashCode() {
        // Computes Long.hashCode(id) * 31 + code hash, so id 2 with code "a" gives 62 + 97 = 159;
        // a null code throws NullPointerException.
        int p0 = Long.hashCode(this.id) * 31;
        return p0 + this.code.hashCode();
    }

    public String toString() {
        return "StudentDelete(id=" + this.id + ", code=" + this.code + ')';
    }
}
