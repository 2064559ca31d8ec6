package com.mirilor.ext.permission;

import androidx.activity.ComponentActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import kotlin.collections.w_2;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.s_2;

/**
 * 权限帮助类
 */
public final class PermissionHelper {

    public final ComponentActivity activity;
    public String language;



    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for one permission. The work happens on a new helper bound to the same activity, so the
     * given instance's language field is never written.
     */
    public static void requestPermission(PermissionHelper instance, String permission, Runnable onGranted, Consumer onPermanentlyDenied, Consumer onDenied){
        final String language = Locale.getDefault().getLanguage();
        PermissionHelper permissionHelper = new PermissionHelper(instance.activity);
        final String[] permissions = new String[]{permission};
        final List<String> list = w_2.W1(permissions);
        // The language is read when the call is made, so a later locale change does not affect
        // this request.
        permissionHelper.language = language;
        s_2.m(new b_2(
                new PermissionHelper$request$1(permissionHelper, permissions, list, onGranted, onDenied, onPermanentlyDenied, null),
                EmptyCoroutineContext.INSTANCE,
                -2,
                BufferOverflow.SUSPEND
        ), kotlin.reflect.b_2.h0(instance.activity));
    }

    /**
     * Same flow as requestPermission, but for several permissions at once.
     */
    public static void requestPermissions(PermissionHelper instance, String[] permissions, Runnable onGranted, Consumer onPermanentlyDenied, Consumer onDenied){
        final String language = Locale.getDefault().getLanguage();
        PermissionHelper permissionHelper = new PermissionHelper(instance.activity);
        // Copies the array so that later changes by the caller do not reach the pending request.
        String[] array = Arrays.copyOf(permissions, permissions.length);
        final List<String> list = w_2.W1(array);
        permissionHelper.language = language;
        s_2.m(new b_2(
                new PermissionHelper$request$1(permissionHelper, array, list, onGranted, onDenied, onPermanentlyDenied, null),
                EmptyCoroutineContext.INSTANCE,
                -2,
                BufferOverflow.SUSPEND
        ), kotlin.reflect.b_2.h0(instance.activity));
    }

    /**
     * Returns true only when the check gives 0 for every permission, and stops at the first one
     * that does not. An empty argument list yields true.
     */
    public final boolean hasPermissions(String... permissions) {
        boolean result = false;
        int count = permissions.length;
        int i = 0;
        while (true) {
            if (i < count) {
                String permission = permissions[i];
                if (kotlin.reflect.b_2.y(activity, permission) != 0) {
                    break;
                }
                i++;
            } else {
                result = true;
                break;
            }
        }
        return result;
    }
}
