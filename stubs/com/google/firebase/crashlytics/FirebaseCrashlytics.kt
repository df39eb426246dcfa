// Stand-in for Firebase Crashlytics (a service that can't be had here): keeps the custom keys,
// the user id and the recorded exceptions in memory and writes them to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()
    val recordedExceptions = ArrayList<Throwable>()
    var userId: String? = null
        private set
    var collectionEnabled = false
        private set

    fun recordException(t: Throwable) {
        synchronized(recordedExceptions) { recordedExceptions.add(t) }
        Log.w(TAG, "recordException", t)
    }

    fun setCustomKey(key: String, value: String) = put(key, value)
    fun setCustomKey(key: String, value: Boolean) = put(key, value.toString())
    fun setCustomKey(key: String, value: Int) = put(key, value.toString())
    fun setCustomKey(key: String, value: Long) = put(key, value.toString())
    fun setCustomKey(key: String, value: Float) = put(key, value.toString())
    fun setCustomKey(key: String, value: Double) = put(key, value.toString())

    fun setUserId(id: String) {
        userId = id
        Log.i(TAG, "userId=$id")
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        // Only stored here; Crashlytics also keeps the choice for later launches of the app.
        collectionEnabled = enabled
    }

    private fun put(key: String, value: String) {
        // Every key is kept here; Crashlytics keeps at most 64 pairs, each up to 1 kB.
        synchronized(customKeys) { customKeys[key] = value }
        Log.i(TAG, "$key=$value")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val INSTANCE = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = INSTANCE
    }
}
