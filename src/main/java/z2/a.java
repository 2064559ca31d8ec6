package z2;

import checks.NullChecks;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** checks.NullChecks under its short name: i/h/f/b/A are the checks, r the launch. */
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

    public static Job r(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return NullChecks.launch(scope, context, start, block, defaults);
    }
}
