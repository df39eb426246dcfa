/*
 * Responds to each Unit event on the state store's defaultEvent flow by checking the media-read
 * permissions that apply to the running Android version. If any permission is permanently denied,
 * it opens this app's settings page, since a runtime request would no longer show a dialog.
 * Otherwise, if any permission is not granted, it launches the activity's permission request
 * launcher with the full array. If all are granted, it only logs.
 */
package app.billing

import timber.log.Timber
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import app.billing.prefs.isAndroid11OrLater
import app.billing.prefs.isAndroid13OrLater
import app.ui.checkPermissions
import app.ui2.PermissionResult
import kotlinx.coroutines.flow.FlowCollector

class PermissionCheckCollector(private val activity: MainActivity) {

    suspend fun collect() {
        activity.viewModel.appState.let { appState ->
            val requestCheckPermissions = appState.stateStore.defaultEvent
            val twr = PermissionRequestHandler(activity)
            // Each event triggers a fresh check, so repeated events re-evaluate the current grant
            // state.
            requestCheckPermissions.collect(twr)
        }
    }

    private class PermissionRequestHandler(private val activity: MainActivity) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            with(activity) {
                // Android 13 and later use the per-media-type read permissions; 11 and 12 need
                // only read access; older versions ask for both read and write.
                val permissions = if (isAndroid13OrLater()) {
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                } else if (isAndroid11OrLater()) {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                } else {
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                }

                val result = checkPermissions(permissions)
                // Permanent denial is checked first, so one permanently denied permission opens
                // settings even if others could still be requested.
                if (result.any { PermissionResult.Status.PermDenied == it.status }) {
                    // Permanently denied: open the app's settings page instead
                    try {
                        val intent = Intent().apply {
                            `action` = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                } else if (result.any { !it.isValid }) {
                    // request permissions
                    permissionRequestCode.launch(permissions)
                } else {
                    Timber.w("Permissions already granted")
                }
            }
        }
    }
}
