/*
 * Carries only a subject id. Equality, hash and the printed form all depend on subjectId alone, so
 * two events for the same subject are interchangeable.
 */
package app.intent;

import checks.NullChecks;

/**
 * Loads the catalog of the book last studied in a subject.
 */
public final class LoadCatalogEvent extends BookIntent {
    public final String subjectId;

    public LoadCatalogEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadCatalogEvent)) {
            return false;
        }
        LoadCatalogEvent o = (LoadCatalogEvent) obj;
        return NullChecks.areEqual(this.subjectId, o.subjectId);
    }

    public int hashCode() {
        // A null subject hashes to 0, so an event without a subject can still be put in a
        // hash-based collection.
        return this.subjectId == null ? 0 : this.subjectId.hashCode();
    }

    public String toString() {
        return "LoadCatalogEvent(subjectId=" + this.subjectId + ")";
    }
}
