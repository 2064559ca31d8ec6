/*
 * Field-free unbind intent. INSTANCE can serve every use, because all instances compare equal.
 */
package app.intent;

/**
 * Unbinds the user's WeChat account.
 */
public final class UnBindWxIntent extends ScreenIntent {
    public static final UnBindWxIntent INSTANCE = new UnBindWxIntent();

    public boolean equals(Object obj) {
        return obj instanceof UnBindWxIntent;
    }

    public int hashCode() {
        // A fixed hash stays consistent with equals, which treats every instance alike.
        return 119329171;
    }

    public String toString() {
        return "UnBindWxIntent";
    }
}
