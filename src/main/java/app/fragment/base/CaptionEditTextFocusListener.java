/*
 * Focus listener for the caption text field. When that field loses focus, it pushes the view
 * model's textState value into captionSource and hides the soft keyboard.
 */
package app.fragment.base;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaption0Fragment;

import app.ui.ContextExtensionsKt;

public final class CaptionEditTextFocusListener implements View.OnFocusChangeListener {

    public final EditText editText;
    public final EditCaption0Fragment fragment;

    public CaptionEditTextFocusListener(TextInputEditText editText, EditCaption0Fragment fragment) {
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditCaption0Fragment frag = fragment;

        EditText captionEditText = editText;

        // Commit the typed text and hide the keyboard once the caption field loses focus
        if (v.getId() == captionEditText.getId()) {
            // Gaining focus does nothing. Only a view whose id matches editText is handled, so
            // other views sharing this listener are ignored.
            if (!hasFocus) {
                frag.getViewModel().captionSource.setText(frag.getViewModel().textState.getValue());
                InputMethodManager imm = ContextExtensionsKt.getInputMethodManager(frag.requireContext());
                // When no InputMethodManager is available, the text is still committed and only
                // the hiding is skipped.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }
}
