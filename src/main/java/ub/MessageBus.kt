/*
 * Each getInstance call creates a new, stateless object, and error sends the throwable to
 * Crashlytics as a non-fatal record.
 */
package ub

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crashlytics' error record under the name the output files report through. */
class MessageBus private constructor() {
    fun error(t: Throwable) = FirebaseCrashlytics.getInstance().recordException(t)

    companion object {
        @JvmStatic
        fun getInstance() = MessageBus()
    }
}
