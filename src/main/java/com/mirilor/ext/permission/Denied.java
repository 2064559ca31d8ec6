/*
 * Permission result holding the list of permissions the user refused, with value equality and a
 * readable string form.
 */
package com.mirilor.ext.permission;

import java.util.List;
import java.util.Objects;

public final class Denied extends PermissionResult {

    public final List deniedPermissions;

    public Denied(List deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Denied(deniedPermissions=");
        sb.append(deniedPermissions);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Equality depends only on the list, so two results with equal lists in the same order
            // are equal; any non-Denied object, including a PermanentlyDenied with the same list,
            // is not.
            if (!(o instanceof Denied)) {
                return false;
            } else {
                Denied denied = (Denied) o;
                return Objects.equals(this.deniedPermissions, denied.deniedPermissions);
            }
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both are derived from the list alone.
        return deniedPermissions.hashCode();
    }
}
