/*
 * Runs a write function and logs any Throwable it raises instead of rethrowing it, so a failed
 * write does not stop the caller.
 */
package app.search

import timber.log.Timber
import android.annotation.SuppressLint

class SafeWriter(writer: (value: String) -> Unit) {
    private val writer: (value: String) -> Unit = writer

    @SuppressLint("ApplySharedPref")
    fun write(value: String) {
        try {
            writer(value)
        } catch (e: Throwable) {
            Timber.w(e)
        }
    }

    /**
     * Read by ErrorRethrower, which throws it when it is non-null.
     */
    var error: Throwable? = null
}
