/*
 * Field-less state. Any Config equals any other Config and returns one fixed hash constant, and
 * instance is the shared value.
 */
package app.intent;

public final class Config extends BaseIntent {
    public static final Config instance = new Config();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1643500423;
    }

    @Override
    public final String toString() {
        return "Config";
    }
}
