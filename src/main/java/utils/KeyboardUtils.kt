package utils

import android.content.Context
import com.google.android.material.textfield.TextInputEditText

/**
 * Opens the soft keyboard for editText once the view has had time to gain a window (see
 * [app.ui.showKeyboardDelayed]).
 */
fun Context.showKeyboardDelayed(editText: TextInputEditText) = app.ui.showKeyboardDelayed(this, editText)
