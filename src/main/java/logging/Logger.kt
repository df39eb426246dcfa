/*
 * Routes each log call to Timber at a fixed priority. verbose logs at VERBOSE; d, debug, log,
 * message, g and a at DEBUG; info, i and logInfo at INFO; the warn names at WARN. Every error and
 * report name goes through report at ERROR. Only report hands a throwable to Crashlytics, so a
 * WARN call with a throwable is logged but never recorded. The object holds no state, and its
 * alias fields all point back to the object itself.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The app's logging facade over Timber. Every name that the code logs through (`Logger.info`,
 * `Logger.logger.warn`, `Logger.instance.cError`, `Logger.ROOT.error`, `Logger.d`...) lands here;
 * errors given as a Throwable are also recorded by Crashlytics.
 */
object Logger {
    @JvmField val logger: Logger = this
    @JvmField val instance: Logger = this
    @JvmField val root: Logger = this
    @JvmField val tree: Logger = this
    @JvmField val ROOT: Logger = this

    @JvmStatic fun verbose(message: Any?) = out(Log.VERBOSE, null, message)
    @JvmStatic fun debug(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun d(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun log(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun message(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun g(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun a(message: Any?) = out(Log.DEBUG, null, message)
    @JvmStatic fun info(message: Any?) = out(Log.INFO, null, message)
    @JvmStatic fun i(message: Any?) = out(Log.INFO, null, message)
    @JvmStatic fun logInfo(message: Any?) = out(Log.INFO, null, message)
    @JvmStatic fun warn(message: Any?) = out(Log.WARN, null, message)
    @JvmStatic fun warn(t: Throwable?, message: String) = out(Log.WARN, t, message)
    @JvmStatic fun w(message: Any?) = out(Log.WARN, null, message)
    @JvmStatic fun warnException(t: Throwable) = out(Log.WARN, t, null)
    @JvmStatic fun error(message: Any?) = report(null, message)
    @JvmStatic fun error(t: Throwable?, message: String) = report(t, message)
    @JvmStatic fun e(message: Any?) = report(null, message)
    @JvmStatic fun e(t: Throwable?, message: String) = report(t, message)
    @JvmStatic fun cError(t: Throwable) = report(t, null)
    @JvmStatic fun errorException(t: Throwable) = report(t, null)
    @JvmStatic fun errorException(t: Throwable, message: String) = report(t, message)
    @JvmStatic fun logError(message: Any?) = report(null, message)
    @JvmStatic fun reportError(message: Any?) = report(null, message)
    @JvmStatic fun report(message: Any?) = report(null, message)
    @JvmStatic fun reportException(t: Throwable) = report(t, null)
    @JvmStatic fun exception(t: Throwable) = report(t, null)

    /**
     * Crashlytics gets t when it is given, or else the message if that is itself a Throwable;
     * error("x") with a plain string logs at ERROR but records nothing.
     */
    private fun report(t: Throwable?, message: Any?) {
        out(Log.ERROR, t, message)
        (t ?: message as? Throwable)?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * Branch order matters: a Throwable message wins even when t is also set, so t is left out of
     * the log line although report still records it. A null message with no t logs the text
     * "null".
     */
    private fun out(priority: Int, t: Throwable?, message: Any?) {
        when {
            message is Throwable -> Timber.log(priority, message)
            t != null && message != null -> Timber.log(priority, t, message.toString())
            t != null -> Timber.log(priority, t)
            else -> Timber.log(priority, message.toString())
        }
    }
}
