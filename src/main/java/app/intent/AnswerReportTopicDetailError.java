/*
 * Signals a failed topic detail request as a BaseIntent with no fields, so every instance behaves
 * alike.
 */
package app.intent;

public final class AnswerReportTopicDetailError extends BaseIntent {
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerReportTopicDetailError)) {
            return false;
        }
        // The message is fixed, so any two instances compare equal.
        return z2.a.b("请求失败，请稍候重试", "请求失败，请稍候重试");
    }

    public int hashCode() {
        // Returns one constant, which matches equals because equals treats all instances of the
        // class as equal.
        return 1874055294;
    }

    public String toString() {
        return "ErrorMsg(msg=请求失败，请稍候重试)";
    }
}
