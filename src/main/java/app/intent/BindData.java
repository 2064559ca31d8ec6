/*
 * State value carrying a string code that the constructor passes to
 * NullChecks.checkNotNullParameter before storing it. Equality compares codes through
 * NullChecks.areEqual.
 */
package app.intent;

import util.NullChecks;

public final class BindData extends BaseIntent {
    public final String code;

    public BindData(String code) {
        NullChecks.checkNotNullParameter("code", code);
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindData)) {
            return false;
        }
        return NullChecks.areEqual(this.code, ((BindData) obj).code);
    }

    public final int hashCode() {
        // There is no null branch here, unlike the wrappers that store their field unchecked.
        // Equal codes give equal hashes because String.hashCode depends only on content.
        return this.code.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BindData(code=");
        sb.append(this.code);
        sb.append(')');
        return sb.toString();
    }
}
