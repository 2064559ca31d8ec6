/*
 * Field-less StudentIntent. Any ManagerKids equals any other ManagerKids and returns one fixed
 * hash constant, and instance is the shared value.
 */
package app.intent;

public final class ManagerKids extends StudentIntent {
    public static final ManagerKids instance = new ManagerKids();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagerKids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2026727910;
    }

    @Override
    public final String toString() {
        return "ManagerKids";
    }
}
