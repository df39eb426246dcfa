/*
 * Wraps getBoolean as a three-argument function that fits the reader parameter of
 * PrefStore.PrefDelegate.
 */
package app.billing.prefs

import android.content.SharedPreferences

object SharedPrefsGetBoolean : Function3<SharedPreferences, String, Boolean, Boolean> {
    override fun invoke(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)
}
