/*
 * Holds a single subject id. Events built from the same subjectId are equal, hash alike and print
 * the same.
 */
package app.intent;

import checks.NullChecks;

/**
 * Loads the recommended books of the current grade.
 */
public final class LoadSubjectEvent extends BookIntent {
    public final String subjectId;

    public LoadSubjectEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadSubjectEvent)) {
            return false;
        }
        LoadSubjectEvent o = (LoadSubjectEvent) obj;
        return NullChecks.areEqual(this.subjectId, o.subjectId);
    }

    public int hashCode() {
        // A null subjectId gives hash 0 rather than a NullPointerException.
        return this.subjectId == null ? 0 : this.subjectId.hashCode();
    }

    public String toString() {
        return "LoadSubjectEvent(subjectId=" + this.subjectId + ")";
    }
}
