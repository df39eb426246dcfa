/*
 * Declares the single injection method the component must provide; BaseDialogFragment casts its
 * component to this type and calls it.
 */
package app.dialog;

import com.ixvinix.visualizationvideomaker.ui.dialog.NewEditConfirmationDialog;

/** Implemented by the fragment component to inject the new-edit confirmation dialog. */
public interface NewEditConfirmationDialogInjector {
    void injectNewEditConfirmationDialog(NewEditConfirmationDialog dialog);
}
