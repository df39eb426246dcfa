/*
 * Writes a long into a SharedPreferences editor as a three-argument function object; nothing is
 * stored until the caller commits or applies the returned editor.
 */
package app.billing.prefs

import android.content.SharedPreferences

/**
 * SharedPreferences.Editor.putLong, returning the same editor for chaining.
 */
object LongPreferenceSetter : Function3<SharedPreferences.Editor, String, Long, SharedPreferences.Editor> {
    override fun invoke(editor: SharedPreferences.Editor, key: String, value: Long): SharedPreferences.Editor =
        editor.putLong(key, value)
}
