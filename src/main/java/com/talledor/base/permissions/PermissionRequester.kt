/*
 * Runs one runtime-permission request at a time for the whole process and keeps it in the single
 * pendingRequest slot. A request that is not already fully granted is stored first. It is then
 * either handed to the listener as a deferred callback when a rationale should be shown, or
 * started at once by adding a PermissionsFragment. The fragment later calls resolvePendingRequest,
 * which clears the slot and gives the listener onComplete or a report for each permission.
 */
package com.talledor.base.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

object PermissionRequester {

    /**
     * Non-null from the moment a request is stored until resolvePendingRequest clears it; while it
     * is set, any other request is rejected.
     */
    private var pendingRequest: PendingRequest? = null

    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean =
            permissions.all { isGranted(context, it) }

    @JvmStatic
    fun isDenied(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED
    }

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isPermanentlyDenied(
            activity: Activity,
            permission: String,
    ): Boolean {
        // Below API 23 this is always false; from API 23 on, a denied permission with no rationale
        // to show counts as permanent.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                isDenied(activity, permission) &&
                !shouldShowRationale(activity, permission)
    }

    private fun requestInternal(
            activity: Activity,
            fragmentManager: FragmentManager,
            permissions: List<String>,
            listener: PermissionsListener
    ) {
        val prevRequest = pendingRequest

        // A repeat of the same list within one second of the stored one is dropped silently, for
        // example a second tap 400 ms later. The same list after 1500 ms, or any different list,
        // throws IllegalStateException.
        if (prevRequest != null) {
            val isSame = permissions == prevRequest.permissions
            val isFal = isSame && (System.currentTimeMillis() - prevRequest.requestTime < 1_000)
            if (isFal) return
            else
                error("Attempting to request $permissions while ${prevRequest.permissions} is being requested")
        }
        if (permissions.isEmpty()) {
            throw IllegalArgumentException("Attempting to request zero permissions")
        }
        // Nothing is stored when everything is already granted, so onComplete runs without any
        // fragment.
        if (hasAllPermissions(activity, permissions)) {
            listener.onComplete()
            return
        }
        pendingRequest = PendingRequest(permissions, listener, System.currentTimeMillis())
        // pendingRequest is already set here, so the deferred path still blocks other requests
        // until the listener invokes the callback and the fragment reports back.
        if (permissions.any { shouldShowRationale(activity, it) }) {
            listener.onRequest(DeferredPermissionRequest(fragmentManager, permissions))
        } else {
            commitPermissionsFragment(fragmentManager, permissions)
        }
    }

    @JvmStatic
    fun requestPermission(
            activity: Activity,
            permission: String,
            listener: PermissionsListener
    ) {
        // The cast throws ClassCastException for an Activity that is not an AppCompatActivity.
        val fm = (activity as AppCompatActivity).supportFragmentManager
        requestInternal(activity, fm, listOf(permission), listener)
    }

    @JvmStatic
    fun shouldShowRationale(
            activity: Activity,
            permission: String,
    ): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    private fun commitPermissionsFragment(fm: FragmentManager, permissions: List<String>) {
        // commit() is asynchronous, so the fragment's onCreate, where the system request starts,
        // runs later.
        fm.beginTransaction()
                .add(PermissionsFragment.newInstance(permissions), "permissions")
                .commit()
    }

    fun resolvePendingRequest(activity: Activity) {
        val request = pendingRequest ?: return
        val hasAllPermission = PermissionRequester.hasAllPermissions(activity, request.permissions)
        val listener = request.listener
        // Cleared before the listener runs, so a new request started from inside the listener
        // is not taken for this one.
        pendingRequest = null

        if (hasAllPermission) {
            listener.onComplete()
        } else {
            // Granted is checked first, then permanent denial. For example, CAMERA granted and
            // RECORD_AUDIO denied with no rationale gives {CAMERA: GRANTED, RECORD_AUDIO:
            // PERMANENTLY_DENIED}.
            val result = request.permissions.associateWith {
                when {
                    isGranted(activity, it) -> PermissionsReport.Status.GRANTED
                    isPermanentlyDenied(activity, it) -> PermissionsReport.Status.PERMANENTLY_DENIED
                    else -> PermissionsReport.Status.DENIED
                }
            }
            val report = PermissionsReport(result)
            listener.onReport(report)
        }
    }

    private class PendingRequest(
            val permissions: List<String>,
            val listener: PermissionsListener,
            val requestTime: Long,
    )

    /**
     * Given to the listener's onRequest; invoking it adds the permissions fragment for the request
     * that is already stored.
     */
    private class DeferredPermissionRequest(
            private val fragmentManager: FragmentManager,
            private val permissions: List<String>,
    ) : PermissionsCallback {
        override fun invoke() {
            commitPermissionsFragment(fragmentManager, permissions)
        }
    }
}
