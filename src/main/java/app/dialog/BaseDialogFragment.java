/*
 * Casts the generated component to NewEditConfirmationDialogInjector and hands it this fragment
 * cast to NewEditConfirmationDialog, so a subclass that is not that dialog fails with
 * ClassCastException.
 */
package app.dialog;

import com.ixvinix.visualizationvideomaker.ui.dialog.NewEditConfirmationDialog;

/**
 * Hilt-style base of NewEditConfirmationDialog: the fragment component injects the dialog's fields
 * on its first attach.
 */
public abstract class BaseDialogFragment extends base.BaseDialogFragment {
  @Override
  protected void injectMembers() {
    ((NewEditConfirmationDialogInjector) generatedComponent())
        .injectNewEditConfirmationDialog((NewEditConfirmationDialog) this);
  }
}
