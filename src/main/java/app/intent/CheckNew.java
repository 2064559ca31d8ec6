/*
 * Field-less intent that callers reach through instance. Every CheckNew equals every other, and
 * all share one fixed hash.
 */
package app.intent;

public final class CheckNew extends BaseIntent {
    public static final CheckNew instance = new CheckNew();

    /**
     * Beyond the type check there is nothing to compare, so freshly constructed objects still
     * match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CheckNew)) return false;
        CheckNew other = (CheckNew) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -1297894736;
    }

    @Override
    public String toString() {
        return "CheckNew";
    }
}
