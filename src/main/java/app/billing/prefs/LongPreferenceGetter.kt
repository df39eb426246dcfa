/*
 * Reads a long by key from SharedPreferences as a three-argument function object, returning
 * defaultValue when the key is absent.
 */
package app.billing.prefs

import android.content.SharedPreferences

/**
 * Long reader in the same shape as the other preference getters.
 */
object LongPreferenceGetter : Function3<SharedPreferences, String, Long, Long> {
    override fun invoke(preferences: SharedPreferences, key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)
}
