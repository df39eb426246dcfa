/*
 * Turns the result of an app update check into a StoreVersionInfo, logs whether an update exists
 * and hands the info to the given callback.
 */
package app.billing.prefs

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.UpdateAvailability
import logging.Logger

class StoreUpdateCheckCallback(private val callback: (StoreVersionInfo) -> Unit) :
    (AppUpdateInfo) -> Unit {
    /**
     * hasUpdate is true only for UPDATE_AVAILABLE, and every other availability counts as no
     * update. The callback runs in both cases.
     */
    override fun invoke(result: AppUpdateInfo) {
        val info = StoreVersionInfo(
            result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE,
            result.availableVersionCode().toLong()
        )

        if (info.hasUpdate) {
            Logger.info("Update available ${info.storeVersionCode}")
        } else {
            Logger.info("No update available")
        }

        callback.invoke(info)
    }
}
