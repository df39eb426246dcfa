package app.ui

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui2.PermissionResult

/**
 * Returns the status of each of the given permissions. A denied permission for which a rationale
 * should be shown is reported as PermDenied.
 *
 * @param permissions Array of permissions to check for.
 * @return The status of each permission, in the given order.
 */
fun Activity.checkPermissions(permissions: Array<String>): ArrayList<PermissionResult> {
    // Sized to the input, since exactly one result is added per permission.
    val statuses = ArrayList<PermissionResult>(permissions.size)

    for (permission in permissions) {
        var result: PermissionResult
        // Each permission is checked on its own; a grant for one says nothing about the others.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            result = PermissionResult(permission, PermissionResult.Status.Granted)
        } else {
            // Specified permission is not granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                result = PermissionResult(permission, PermissionResult.Status.PermDenied)
            } else {
                result = PermissionResult(permission, PermissionResult.Status.Denied)
            }
        }

        statuses.add(result)
    }

    return statuses
}

/** The check under the holder name that the image picker calls. */
object PermissionChecker {
    fun checkPermissions(activity: Activity, permissions: Array<String>): ArrayList<PermissionResult> =
        activity.checkPermissions(permissions)
}
