/*
 * The flow is cold: no key is registered and nothing is asked until it is collected. It sends
 * exactly one result, Granted at once when every permission is held or else what the launcher's
 * callback maps, then closes. awaitClose unregisters the launcher and onEach passes the result to
 * one of the three callbacks. The extension functions below wrap Kotlin lambdas for
 * PermissionHelper's static request methods.
 */
package com.mirilor.ext.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import java.util.function.Consumer

/**
 * The request behind PermissionHelper.requestPermission(s): asks the system for [permissions]
 * (unless all are held already), emits Granted, Denied or PermanentlyDenied (refused with "don't
 * ask again") and hands the refused ones to the matching callback.
 */
internal fun requestFlow(
    helper: PermissionHelper,
    permissions: Array<String>,
    onGranted: Runnable,
    onDenied: Consumer<List<String>>,
    onPermanentlyDenied: Consumer<List<String>>
): Flow<PermissionResult> = callbackFlow {
    val activity = helper.activity
    // A random key keeps concurrent requests apart in the registry; registered without a lifecycle
    // owner, the launcher has to be unregistered by hand, which awaitClose does.
    val launcher = activity.activityResultRegistry.register(
        "permission_" + UUID.randomUUID(), ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val denied = results.filterValues { !it }.keys.toList()
        val result = when {
            // An empty result map, as when the request is interrupted, counts as every asked
            // permission denied.
            results.isEmpty() -> Denied(permissions.toList())
            denied.isEmpty() -> Granted.INSTANCE
            // One refusal with no rationale to show marks the whole list permanent: A refused with
            // "don't ask again" and B refused normally gives PermanentlyDenied([A, B]).
            denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                PermanentlyDenied(ArrayList(denied))
            else -> Denied(denied)
        }
        trySend(result)
        // Closing ends awaitClose, which unregisters the launcher.
        close()
    }
    if (helper.hasPermissions(*permissions)) {
        trySend(Granted.INSTANCE)
        close()
    } else {
        launcher.launch(permissions)
    }
    awaitClose { launcher.unregister() }
}.onEach { result ->
    @Suppress("UNCHECKED_CAST")
    when (result) {
        is Denied -> onDenied.accept(result.deniedPermissions as List<String>)
        is PermanentlyDenied -> onPermanentlyDenied.accept(result.deniedPermissions as List<String>)
        else -> onGranted.run()
    }
}

fun PermissionHelper.requestPermission(
    permission: String,
    onGranted: (Boolean) -> Unit,
    onPermanentlyDenied: () -> Unit,
    onDenied: () -> Unit
) {
    // onGranted is always passed true, and the refused permissions handed to the consumers are
    // dropped.
    PermissionHelper.requestPermission(
        this, permission, Runnable { onGranted(true) },
        Consumer<Any?> { onPermanentlyDenied() }, Consumer<Any?> { onDenied() }
    )
}

fun PermissionHelper.requestPermissions(
    permissions: Array<String>,
    onAllGranted: (Boolean) -> Unit,
    onPermanentlyDenied: () -> Unit,
    onDenied: () -> Unit
) {
    // Same wrapping for several permissions; onAllGranted runs only when none is refused.
    PermissionHelper.requestPermissions(
        this, permissions, Runnable { onAllGranted(true) },
        Consumer<Any?> { onPermanentlyDenied() }, Consumer<Any?> { onDenied() }
    )
}
