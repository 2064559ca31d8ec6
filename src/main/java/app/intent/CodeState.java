/*
 * Field-less intent that callers reach through instance. Every CodeState equals every other, and
 * all share one fixed hash.
 */
package app.intent;

public final class CodeState extends BaseIntent {
    public static final CodeState instance = new CodeState();

    /**
     * Beyond the type check there is nothing to compare, so freshly constructed objects still
     * match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CodeState)) return false;
        CodeState other = (CodeState) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 1178424940;
    }

    @Override
    public String toString() {
        return "CodeState";
    }
}
