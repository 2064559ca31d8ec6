/*
 * Immutable holder of one message string. It is equal to another CodeStatus only through
 * NullChecks.equal on msg, and hashCode and toString come from the same field.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class CodeStatus extends BaseIntent {
    public final String msg;

    public CodeStatus(String str) {
        this.msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeStatus)) {
            return false;
        }
        CodeStatus codeStatus = (CodeStatus) obj;
        return NullChecks.equal(this.msg, codeStatus.msg);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.msg;
        // A null msg hashes to 0 instead of throwing, so a CodeStatus built with null can still go
        // into hash-based collections.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return DataClassHelpers.finishToString(new StringBuilder("CodeStatus(msg="), this.msg, ')');
    }
}
