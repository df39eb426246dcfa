package encoding

import android.content.Context
import android.graphics.Bitmap
import app.billing.prefs.FontManager
import app.billing.prefs.MediaStoreResolver
import com.ixvinix.visualizationvideomaker.EncodeService
import logging.AppLog
import mediaengine.AudioEngine
import mediaengine.EncodeStats
import mediaengine.EngineLogger

/**
 * The media engine of the encode worker: it logs to the app log and to encode.log, keeps the
 * run's statistics and stores the preview snapshots.
 */
class EncodeContext(val service: EncodeService) : AudioEngine() {

    // Error and warning lines are written both to the app log and to encode.log; any failure
    // while logging is reported, never thrown back into the encoder.
    @JvmField
    val workerLog = object : EngineLogger() {
        override fun error(module: String?, message: String, t: Throwable?) {
            try {
                val line = "E [$module] $message"
                if (t == null) {
                    AppLog.error(line)
                } else {
                    AppLog.error(t, line)
                }
                service.logFile.append(line)
            } catch (e: Throwable) {
                AppLog.report(e)
            }
        }

        override fun debug(module: String, message: String) {
            try {
                val line = ". [$module] $message"
                AppLog.debug(line)
                service.logFile.append(line)
            } catch (e: Throwable) {
                AppLog.report(e)
            }
        }

        override fun info(module: String?, message: String) {
            // Info lines go only to the app log, not to encode.log.
            val line = ". [$module] $message"
            AppLog.info(line)
        }

        override fun warn(module: String, message: String, t: Throwable?) {
            try {
                val line = "W [$module] $message"
                if (t == null) {
                    AppLog.warn(line)
                } else {
                    AppLog.warn(t, line)
                }
                service.logFile.append(line)
            } catch (e: Throwable) {
                AppLog.report(e)
            }
        }
    }

    override val context: Context get() = service.appController.context
    override val settings: FontManager get() = service.appController.preferences
    override val logger: EngineLogger get() = workerLog
    override val session: MediaStoreResolver get() = service.appController.trackRepository

    /**
     * The statistics of the current run, the ones the encoding screen shows.
     */
    override val summaryStore: EncodeStats? get() = service.appController.uiEvents.currentStats

    fun getLog(): EngineLogger = workerLog

    fun getStats(): EncodeStats? = summaryStore

    override fun getString(res: Int): String = service.appController.getStringRes(res)

    override fun consumeBitmap(bitmap: Bitmap) {
        // The snapshot is stored on a new thread per frame so the encode loop is not blocked;
        // nothing orders these threads, so a later frame's store can finish before an earlier
        // one.
        Thread {
            service.storePreview(bitmap)
        }.start()
    }
}
