package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Tells a permission that may be asked for again from one the user has refused for good. Android
 * does not report the second case directly: a permission that was requested before, is not
 * granted and needs no rationale was denied permanently.
 */
class PermissionChecker(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Records that the system dialog for [permission] has been shown.
     */
    fun onPermissionRequested(permission: String) {
        preferences.edit().putBoolean(permission, true).apply()
    }

    fun checkPermission(activity: Activity, permission: String): PermissionState {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.GRANTED
        }
        val requestedBefore = preferences.getBoolean(permission, false)
        return if (requestedBefore && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            PermissionState.PERMANENTLY_DENIED
        } else {
            PermissionState.DENIED
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "permission_requests"
    }
}
