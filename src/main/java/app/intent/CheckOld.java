/*
 * Field-less intent that callers reach through instance. Every CheckOld equals every other, and
 * all share one fixed hash.
 */
package app.intent;

public final class CheckOld extends BaseIntent {
    public static final CheckOld instance = new CheckOld();

    /**
     * Beyond the type check there is nothing to compare, so freshly constructed objects still
     * match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CheckOld)) return false;
        CheckOld other = (CheckOld) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -1297893577;
    }

    @Override
    public String toString() {
        return "CheckOld";
    }
}
