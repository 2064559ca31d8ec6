/*
 * Shared result object signalling that every requested permission was granted.
 */
package com.mirilor.ext.permission;

/**
 * 标记所有权限已被授予
 */
public final class Granted extends PermissionResult {

    public final static Granted INSTANCE = new Granted();
}
