/*
 * Function object that focuses a text field and asks the input method to show the keyboard; errors
 * are only logged.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import timber.log.Timber

internal class ShowKeyboardAction(
    private val context: Context,
    private val editText: TextInputEditText
) : () -> Unit {

    override fun invoke() {
        try {
            // Focus comes first, because showSoftInput acts on the view that currently has focus.
            editText.requestFocus()
            val inputMethodManager: InputMethodManager? = getInputMethodManager(context)
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
