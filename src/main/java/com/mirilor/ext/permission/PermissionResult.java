package com.mirilor.ext.permission;

/**
 * Outcome of a permission request: Granted, Denied or PermanentlyDenied.
 */
public abstract class PermissionResult {
}
