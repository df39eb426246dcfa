/*
 * Writes a screenshot bitmap to the given file, then runs the request's callback on the main
 * thread.
 */
package app.player

import android.graphics.Bitmap
import app.billing.prefs.AppFile
import logging.Logger
import app.ui2.ScreenshotRequestParam
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerFragment.saveBitmap(file: AppFile, bitmap: Bitmap, screenshotRequest: ScreenshotRequestParam) {
    // A write failure is only logged, so the callback runs whether or not the file was saved.
    try {
        file.writeBitmap(bitmap)
    } catch(t: Throwable) {
        Logger.error(t)
    }
    withContext(Dispatchers.Main) {
        screenshotRequest.callback()
    }
}
