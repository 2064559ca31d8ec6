/*
 * Field-free logout intent, with one shared INSTANCE.
 */
package app.intent;

/**
 * Logs the user out on the server.
 */
public final class LogoutEvent extends ScreenIntent {
    public static final LogoutEvent INSTANCE = new LogoutEvent();

    public boolean equals(Object obj) {
        // Any LogoutEvent equals any other. A null argument fails instanceof, so the result is
        // false.
        return obj instanceof LogoutEvent;
    }

    public int hashCode() {
        return -921240816;
    }

    public String toString() {
        return "LogoutEvent";
    }
}
