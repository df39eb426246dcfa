/*
 * When the watched caption input loses focus, pushes the caption flow's current value into the
 * repository history and the caption details, then hides the soft keyboard for that view's window.
 */
package app.simple;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsFragment;

import app.ui.ContextExtensionsKt;

/**
 * Saves the caption and hides the keyboard when the caption input
 * of [SimpleEditCaptionDetailsFragment] loses focus.
 */
public final class CaptionDetailsFocusListener implements View.OnFocusChangeListener {

    /**
     * The fragment whose caption input is watched.
     */
    public final SimpleEditCaptionDetailsFragment fragment;

    public CaptionDetailsFocusListener(SimpleEditCaptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SimpleEditCaptionDetailsFragment fragment = this.fragment;
        // Only the watched input losing focus acts; gaining focus, or focus changes on any other
        // view given this listener, do nothing.
        if (view.getId() == fragment.binding.textInput.getId() && !hasFocus) {
            String text = fragment.getViewModel().getCaptionFlow().getValue();
            // History gets the value before the null check below, so it receives it even when the
            // flow holds null.
            fragment.getViewModel().getRepository().addToHistory(text);
            if (text != null) {
                fragment.getViewModel().getCaptionDetails().setText(text);
            }
            InputMethodManager imm =
                    ContextExtensionsKt.getInputMethodManager(
                            fragment.requireContext()
                    );
            // When no manager is found the keyboard is left as it is.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
