/*
 * Permission result for permissions refused permanently, holding their list; it mirrors Denied,
 * but the two types never compare equal.
 */
package com.mirilor.ext.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 要求权限被永久拒绝
 */
public final class PermanentlyDenied extends PermissionResult {

    public final List deniedPermissions;

    /**
     * The constructor takes an ArrayList, but the field is exposed as a plain List.
     */
    public PermanentlyDenied(ArrayList deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PermanentlyDenied(deniedPermissions=");
        sb.append(deniedPermissions);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Only another PermanentlyDenied can be equal; equality then compares the two lists
            // element by element, in order.
            if (!(o instanceof PermanentlyDenied)) {
                return false;
            } else {
                PermanentlyDenied denied = (PermanentlyDenied) o;
                return Objects.equals(this.deniedPermissions, denied.deniedPermissions);
            }
        }
    }

    @Override
    public int hashCode() {
        return deniedPermissions.hashCode();
    }
}
