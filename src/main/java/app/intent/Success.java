/*
 * Field-less intent that callers reach through instance. Every Success equals every other, and all
 * share one fixed hash.
 */
package app.intent;

public final class Success extends BaseIntent {
    public static final Success instance = new Success();

    /**
     * The type check alone decides equality, so new objects still match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Success)) return false;
        Success other = (Success) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 1236413920;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
