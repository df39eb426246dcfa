/*
 * Posts runnables to one shared main-looper Handler, created on first use, either at once or after
 * a delay in milliseconds.
 */
package ads

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread, now or after a delay.
 */
object AdsUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnMain(block: Runnable) {
        mainHandler.post(block)
    }

    @JvmStatic
    fun runOnMainDelayed(delayMs: Long, block: Runnable) {
        mainHandler.postDelayed(block, delayMs)
    }
}
