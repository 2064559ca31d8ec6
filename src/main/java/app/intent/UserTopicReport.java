/*
 * Field-less intent. Any UserTopicReport equals any other UserTopicReport and returns one fixed
 * hash constant, and instance is the shared value.
 */
package app.intent;

public final class UserTopicReport extends AnswerReportIntent {
    public static final UserTopicReport instance = new UserTopicReport();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTopicReport)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 167403339;
    }

    @Override
    public final String toString() {
        return "UserTopicReport";
    }
}
