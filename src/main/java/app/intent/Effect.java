/*
 * Holds a nullable message string as a BaseIntent value, comparing it through z2.a.b and building
 * the hash and text form from it.
 */
package app.intent;

public final class Effect extends BaseIntent {
    public final String message;

    public Effect(String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Effect)) {
            return false;
        }
        Effect o = (Effect) obj;
        return z2.a.b(this.message, o.message);
    }

    public int hashCode() {
        String str = this.message;
        // A null message hashes to 0 rather than throwing.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "Effect(msg=" + this.message + ')';
    }
}
