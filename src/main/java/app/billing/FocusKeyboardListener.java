/*
 * Hides the soft keyboard when the wrapped text field loses focus, using the input method manager
 * taken from the field's context. Gaining focus does nothing.
 */
package app.billing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ContextExtensionsKt;

public final class FocusKeyboardListener implements View.OnFocusChangeListener {
    public final EditText editText;

    public FocusKeyboardListener(TextInputEditText textInputEditText) {
        this.editText = textInputEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$this_hexSetup");
        if (!hasFocus) {
            Context context = editText.getContext();
            // A missing context or a missing input method manager quietly skips the hide.
            if (context != null) {
                InputMethodManager inputMethodManager = ContextExtensionsKt.getInputMethodManager(context);
                if (inputMethodManager != null) {
                    // The window token comes from the view passed to this callback, and flag 0
                    // asks for no special hide behaviour.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }
}
