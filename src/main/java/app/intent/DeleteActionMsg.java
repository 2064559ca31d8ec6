/*
 * Immutable one-string value keyed on msg for equality and hash, with a null msg hashing to 0.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class DeleteActionMsg extends BaseIntent {

    public final String msg;

    public DeleteActionMsg(String str) {
        msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteActionMsg)) {
            return false;
        }
        DeleteActionMsg deleteAction = (DeleteActionMsg) obj;
        return NullChecks.equal(this.msg, deleteAction.msg);
    }

    @Override
    public int hashCode() {
        String str = this.msg;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        // Prints with the "DeleteAction(msg=" prefix shared by DeleteActionMessage; the two types
        // never compare equal because of the instanceof check.
        return DataClassHelpers.finishToString(new StringBuilder("DeleteAction(msg="), this.msg, ')');
    }
}
