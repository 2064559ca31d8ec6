/*
 * Immutable holder of a nullable Long id; equality and hash follow id alone, and a null id hashes
 * to 0.
 */
package app.intent;

import checks.NullChecks;

public final class DeleteSuccessId extends BaseIntent {
    public final Long id;

    public DeleteSuccessId(Long l) {
        this.id = l;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSuccessId)) {
            return false;
        }
        DeleteSuccessId deleteSuccess = (DeleteSuccessId) obj;
        return NullChecks.equal(this.id, deleteSuccess.id);
    }

    @Override
    public int hashCode() {
        Long l = this.id;
        if (l == null) {
            return 0;
        }
        // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5.
        return l.hashCode();
    }

    @Override
    public String toString() {
        return "DeleteSuccess(id=" + this.id + ")";
    }
}
