package app.output

import app.billing.prefs.AppController
import zi.Logger
import java.io.File

/**
 * The internal "encoding" file, present while an encode runs; App finds it at the next start if
 * an encode was interrupted. [release] deletes it.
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
     * Deletes the file. Failures are only logged, so
     * release never throws.
     */
    fun release() {
        try {
            file.delete()
        } catch (ex: Throwable) {
            Logger.d(ex)
        }
    }
}
