/*
 * A GradeIntent holding one boolean, first. Equality, hash and text all depend on that flag alone,
 * so two instances with the same flag are interchangeable as values.
 */
package app.intent;

public final class AppVersionConfig extends GradeIntent {
    public final boolean first;

    public AppVersionConfig(boolean first) {
        this.first = first;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionConfig)) {
            return false;
        }
        AppVersionConfig appVersionConfig = (AppVersionConfig) obj;
        return this.first == appVersionConfig.first;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.first);
    }

    public final String toString() {
        return "AppVersionConfig(first=" + this.first + ")";
    }
}
