/*
 * Checks and requests Android runtime permissions for one ComponentActivity. Each static request
 * method builds a fresh helper over the given helper's activity and stamps it with the device's
 * current language code. It then launches the flow from PermissionRequestKt.requestFlow in the
 * activity's lifecycle scope, so the request is cancelled if the activity is destroyed. The
 * outcome reaches the caller only through the three callbacks, while hasPermissions checks grants
 * synchronously without prompting.
 */
package com.mirilor.ext.permission;

import androidx.activity.ComponentActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import kotlin.collections.ArraysKt;

import kotlinx.coroutines.flow.FlowKt;

/**
 * 权限帮助类
 */
public final class PermissionHelper {

    public final ComponentActivity activity;
    /**
     * Language code of the default locale, set by the request methods before the flow starts; it
     * stays null on a helper built directly.
     */
    public String language;



    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public static void requestPermission(PermissionHelper instance, String permission, Runnable onGranted, Consumer onPermanentlyDenied, Consumer onDenied){
        final String language = Locale.getDefault().getLanguage();
        // A new helper is built rather than reusing instance, so the passed helper's own language
        // field is left unchanged.
        PermissionHelper permissionHelper = new PermissionHelper(instance.activity);
        final String[] permissions = new String[]{permission};
        final List<String> list = ArraysKt.toList(permissions);
        permissionHelper.language = language;
        // Callbacks go to requestFlow in the order granted, denied, permanently denied, which
        // differs from this method's parameter order.
        FlowKt.launchIn(
                PermissionRequestKt.requestFlow(permissionHelper, permissions, onGranted, onDenied, onPermanentlyDenied),
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(instance.activity));
    }

    public static void requestPermissions(PermissionHelper instance, String[] permissions, Runnable onGranted, Consumer onPermanentlyDenied, Consumer onDenied){
        final String language = Locale.getDefault().getLanguage();
        PermissionHelper permissionHelper = new PermissionHelper(instance.activity);
        // Copies the array so later writes to the caller's array do not change the request in
        // flight.
        String[] array = Arrays.copyOf(permissions, permissions.length);
        final List<String> list = ArraysKt.toList(array);
        permissionHelper.language = language;
        FlowKt.launchIn(
                PermissionRequestKt.requestFlow(permissionHelper, array, onGranted, onDenied, onPermanentlyDenied),
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(instance.activity));
    }

    /** requestPermission for a helper on [activity]. */
    public static void request(ComponentActivity activity, String permission, Runnable onGranted, Consumer onPermanentlyDenied, Consumer onDenied) {
        requestPermission(new PermissionHelper(activity), permission, onGranted, onPermanentlyDenied, onDenied);
    }

    /**
     * Returns true only when every permission reports PERMISSION_GRANTED (0), stopping at the
     * first that does not; an empty array yields true. Example: CAMERA granted and RECORD_AUDIO
     * not gives false after two checks.
     */
    public final boolean hasPermissions(String... permissions) {
        boolean result = false;
        int count = permissions.length;
        int i = 0;
        while (true) {
            if (i < count) {
                String permission = permissions[i];
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != 0) {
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
