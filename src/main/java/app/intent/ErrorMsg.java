/*
 * Field-less state for a fixed error message embedded in toString. Any two ErrorMsg objects
 * compare equal and share one constant hash.
 */
package app.intent;

import util.NullChecks;

public final class ErrorMsg extends BaseIntent {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMsg)) {
            return false;
        }
        ((ErrorMsg) obj).getClass();
        // Compares the literal with itself, so the result does not depend on obj.
        return NullChecks.areEqual("请求失败，请稍候重试", "请求失败，请稍候重试");
    }

    public final int hashCode() {
        return 1874055294;
    }

    public final String toString() {
        return "ErrorMsg(msg=请求失败，请稍候重试)";
    }
}
