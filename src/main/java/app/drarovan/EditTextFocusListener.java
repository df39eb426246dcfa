/*
 * Hides the soft keyboard when the tracked edit text loses focus; focus gains and changes on other
 * views are ignored.
 */
package app.drarovan;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputDialog;

import app.ui.ContextExtensionsKt;
import timber.log.Timber;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final VideoBitrateInputDialog dialog;

    public EditTextFocusListener(TextInputEditText editText, VideoBitrateInputDialog dialog) {
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() != editText.getId() || hasFocus) return;
        // Any failure, such as requireContext throwing because the dialog is detached, is logged
        // through Timber and swallowed so the focus change goes on.
        try {
            InputMethodManager imm = ContextExtensionsKt.getInputMethodManager(dialog.requireContext());
            // The keyboard hide is skipped when no input method manager is returned.
            if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Throwable t) {
            Timber.e(t);
        }
    }
}
