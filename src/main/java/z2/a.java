/*
 * Forwards each short-named call unchanged to the checks.NullChecks method it wraps, keeping the
 * argument order; b returns that method's result, and the others return nothing.
 */
package z2;

import checks.NullChecks;

/** checks.NullChecks under its short name: i/h/f/b/A are the checks. */
public final class a {
    public static void i(String name, Object value) {
        NullChecks.checkNotNullParameter(name, value);
    }

    public static void h(String expression, Object value) {
        NullChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void f(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    public static void A(String name) {
        NullChecks.throwUninitializedPropertyAccessException(name);
    }
}
