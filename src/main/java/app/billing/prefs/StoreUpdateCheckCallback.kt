package app.billing.prefs

import logging.Logger

/**
 * Adapts a wa.a_2 result into StoreVersionInfo, logs it, then always forwards it to the callback.
 */
class StoreUpdateCheckCallback(private val callback: (StoreVersionInfo) -> Unit) :
    (wa.a_2) -> Unit {
    override fun invoke(result: wa.a_2) {
        val info = StoreVersionInfo(
            result.m() == 2,
            result.b()
        )

        if (info.hasUpdate) {
            Logger.info("Update available ${info.storeVersionCode}")
        } else {
            Logger.info("No update available")
        }

        callback.invoke(info)
    }
}
