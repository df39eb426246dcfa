package app.output

import app.billing.prefs.AppController
import zi.Logger
import java.io.File

/**
 * The internal "encoding" file, present while an encode runs; App finds it at the next start if
 * an encode was interrupted. [release] clears its contents.
 */
class FlagFile(platform: AppController) {
    private val encoder = platform.getInternalFile("encoding")
    @JvmField
    val file: File = encoder.file

    /**
     * Creates the file, empty.
     */
    fun create() {
        encoder.writeText("", false)
    }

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
