/*
 * Immutable holder of a nullable Long id, compared and hashed on id only, with a null id hashing
 * to 0.
 */
package app.intent;

import checks.NullChecks;

public final class DeleteSuccessRecord extends BaseIntent {
    public final Long id;

    public DeleteSuccessRecord(Long l) {
        this.id = l;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSuccessRecord)) {
            return false;
        }
        DeleteSuccessRecord deleteSuccess = (DeleteSuccessRecord) obj;
        return NullChecks.equal(this.id, deleteSuccess.id);
    }

    @Override
    public int hashCode() {
        Long l = this.id;
        if (l == null) {
            return 0;
        }
        return l.hashCode();
    }

    @Override
    public String toString() {
        // Prints "DeleteSuccess(id=...)", the same text as DeleteSuccessId, and concatenation
        // shows a null id as "null"; the two classes still never compare equal.
        return "DeleteSuccess(id=" + this.id + ")";
    }
}
