/*
 * Wraps getFloat as a function value; floatPref passes it as the reader, with the caller's
 * default.
 */
package app.billing.prefs

import android.content.SharedPreferences

object SharedPrefsGetFloat : Function3<SharedPreferences, String, Float, Float> {
    override fun invoke(preferences: SharedPreferences, key: String, defaultValue: Float): Float =
        preferences.getFloat(key, defaultValue)
}
