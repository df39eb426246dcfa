/*
 * Writes a string preference through an editor as a reusable function object, returning the editor
 * that putString gives back so calls can chain.
 */
package app.billing.prefs

import android.content.SharedPreferences

class PrefsStringPutter : Function3<SharedPreferences.Editor, String, String, SharedPreferences.Editor> {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String,
        value: String,
    ): SharedPreferences.Editor = editor.putString(key, value)

    companion object {
        val INSTANCE = PrefsStringPutter()
    }
}
