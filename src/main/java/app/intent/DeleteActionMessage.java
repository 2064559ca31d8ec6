/*
 * Immutable one-string value whose equality and hash come from msg, with a null msg hashing to 0.
 */
package app.intent;

import checks.NullChecks;
import helpers.DataClassHelpers;

public final class DeleteActionMessage extends BaseIntent {

    public final String msg;

    public DeleteActionMessage(String str) {
        msg = str;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteActionMessage)) {
            return false;
        }
        DeleteActionMessage deleteAction = (DeleteActionMessage) obj;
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
        // The text reads "DeleteAction(msg=...)", the same prefix DeleteActionMsg uses, yet equals
        // rejects any object that is not a DeleteActionMessage, so equal-looking strings do not
        // imply equal objects.
        return DataClassHelpers.finishToString(new StringBuilder("DeleteAction(msg="), this.msg, ')');
    }
}
