/*
 * A function object that asks the system media scanner to scan one path. The delay is only written
 * to the log, and the scan request is made as soon as invoke runs.
 */
package app.billing.prefs

import android.media.MediaScannerConnection
import logging.Logger

class MediaScanAction(
    val delayMs: Long,
    val controller: AppController,
    val path: String?
) : () -> Unit {

    override fun invoke() {
        Logger.debug("Media scan request path=$path delayMs=$delayMs")
        MediaScannerConnection.scanFile(
            controller.context,
            arrayOf(path),
            null,
            MediaScanListener()
        )
    }
}
