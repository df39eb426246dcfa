/*
 * Wraps SharedPreferences.getInt in a callable object. GET_INT(preferences, key, defValue) returns
 * defValue when the key is missing.
 */
package app.billing.prefs

import android.content.SharedPreferences

/* SharedPreferences.getInt */
class PrefsGetInt {
    companion object {
        val GET_INT = PrefsGetInt()
    }

    operator fun invoke(
        preferences: SharedPreferences,
        key: String,
        defValue: Int
    ): Int = preferences.getInt(key, defValue)
}
