/*
 * Wraps SharedPreferences.Editor.putInt in a callable object. PUT_INT(editor, key, value) returns
 * the editor, so calls can be chained.
 */
package app.billing.prefs

import android.content.SharedPreferences

/* SharedPreferences.Editor.putInt */
class EditorPutInt {
    companion object {
        val PUT_INT = EditorPutInt()
    }

    operator fun invoke(
        editor: SharedPreferences.Editor,
        key: String,
        value: Int
    ): SharedPreferences.Editor = editor.putInt(key, value)
}
