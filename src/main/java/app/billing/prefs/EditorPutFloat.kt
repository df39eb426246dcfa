/*
 * Wraps SharedPreferences.Editor.putFloat in a callable object. PUT_FLOAT(editor, key, value)
 * returns the editor, so calls can be chained.
 */
package app.billing.prefs

import android.content.SharedPreferences

/**
 * SharedPreferences.Editor.putFloat
 */
class EditorPutFloat {

    companion object {
        val PUT_FLOAT = EditorPutFloat()
    }

    operator fun invoke(
            editor: SharedPreferences.Editor,
            key: String,
            value: Float
    ): SharedPreferences.Editor = editor.putFloat(key, value)
}
