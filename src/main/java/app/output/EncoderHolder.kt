package app.output

import app.billing.prefs.AppController
import logging.Logger

/**
 * Holds the internal "encoding" file; [release] clears its contents.
 */
class EncoderHolder(platform: AppController) {
    private val encoder = platform.getInternalFile("encoding")
    /**
     * Truncates the file to empty instead of deleting it. Write failures are only logged, so
     * release never throws.
     */
    fun release() {
        try {
            encoder.writeText("", false)
        } catch (ex: Throwable) {
            Logger.d(ex)
        }
    }
}
