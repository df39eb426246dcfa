/*
 * Wraps putBoolean as a function value of PrefDelegate's writer type, returning the same editor it
 * was given.
 */
package app.billing.prefs

import android.content.SharedPreferences

object SharedPrefsPutBoolean : Function3<SharedPreferences.Editor, String, Boolean, SharedPreferences.Editor> {
    override fun invoke(editor: SharedPreferences.Editor, key: String, value: Boolean): SharedPreferences.Editor =
        editor.putBoolean(key, value)
}
