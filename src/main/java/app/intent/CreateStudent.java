/*
 * StudentIntent carrying a name, stored as given. Equality compares names through
 * NullChecks.areEqual.
 */
package app.intent;

import util.NullChecks;

public final class CreateStudent extends StudentIntent {
    public final String name;

    public CreateStudent(String name) {
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateStudent)) {
            return false;
        }
        CreateStudent createStudent = (CreateStudent) obj;
        return NullChecks.areEqual(this.name, createStudent.name);
    }

    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals for names
        // that are present.
        return this.name.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateStudent(name=");
        sb.append(this.name);
        sb.append(')');
        return sb.toString();
    }
}
