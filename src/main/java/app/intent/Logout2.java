package app.intent;

public final class Logout2 extends WxLoginIntent {
    /**
     * Shared stateless instance. All instances compare equal.
     */
    public static final Logout2 INSTANCE = new Logout2();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Logout2)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1720335216;
    }

    /**
     * The printed label is "Logout", without the trailing 2.
     */
    public String toString() {
        return "Logout";
    }
}
