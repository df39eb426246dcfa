/*
 * Each getInstance call builds a new stateless wrapper, and setValue records the pair as a custom
 * key on the shared Crashlytics instance.
 */
package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crashlytics' custom keys under the name the H.264 encoder records its frame counts through. */
class MessageBus private constructor() {
    fun setValue(key: String, value: String) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)

    companion object {
        fun getInstance() = MessageBus()
    }
}
