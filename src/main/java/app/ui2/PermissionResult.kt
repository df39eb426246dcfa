/*
 * Holds one permission's name and status, with several names for the same check so that each
 * picker reads the one it uses. Every accessor reports granted only for Granted, so Denied and
 * PermDenied both read as not granted.
 */
package app.ui2

/**
 * The state of one runtime permission, as found by checkPermissions.
 */
class PermissionResult(val permission: String, val status: Status) {

    enum class Status { Granted, Denied, PermDenied }

    /** True when the permission is granted. */
    val isValid: Boolean get() = status == Status.Granted

    fun check(): Boolean = isValid

    /** The same, under the name the image picker reads. */
    val isGranted: Boolean get() = isValid

    /** The permission, under the name the image picker reads. */
    val name: String get() = permission
}

/** The check, in the call form that the audio picker uses. */
fun PermissionResult.isGranted(): Boolean = isGranted
