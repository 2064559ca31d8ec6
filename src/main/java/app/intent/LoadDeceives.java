/*
 * Field-less intent under DeceiveIntent that callers reach through instance. Every LoadDeceives
 * equals every other and shares one fixed hash.
 */
package app.intent;

public final class LoadDeceives extends DeceiveIntent {
    public static final LoadDeceives instance = new LoadDeceives();

    /**
     * With no fields, the type check alone decides equality, so new objects still match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadDeceives)) return false;
        LoadDeceives other = (LoadDeceives) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 552024399;
    }

    @Override
    public String toString() {
        return "LoadDeceives";
    }
}
