// Stand-in for Play in-app updates (the Play Store can't be had here): the store never reports
// an update.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

class AppUpdateInfo(private val availability: Int, private val versionCode: Int) {
    fun updateAvailability(): Int = availability
    fun availableVersionCode(): Int = versionCode
}

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0))
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context)
}
