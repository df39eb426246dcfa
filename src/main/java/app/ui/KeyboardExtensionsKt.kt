/*
 * Hides the soft keyboard at once, or shows it after a delay through ShowKeyboardAction.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import ads.AdsUtils
import com.google.android.material.textfield.TextInputEditText
import timber.log.Timber

internal fun hideKeyboard(context: Context, editText: TextInputEditText) {
    try {
        val imm: InputMethodManager? = getInputMethodManager(context)
        // A null manager or a window token that is not yet attached simply does nothing; any
        // throwable is logged, not rethrown.
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)

    } catch (e: Throwable) {
        Timber.e(e)
    }
}

internal fun showKeyboardDelayed(context: Context, editText: TextInputEditText) {
    // Hands the action and a 200 ms delay to AdsUtils.runOnMainDelayed, giving the field time to
    // be laid out before focus is requested.
    AdsUtils.runOnMainDelayed(200L, ShowKeyboardAction(context, editText))
}
