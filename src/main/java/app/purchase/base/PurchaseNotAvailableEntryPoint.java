package app.purchase.base;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

/** Implemented by the generated component to inject the purchase-not-available dialog. */
public interface PurchaseNotAvailableEntryPoint {
    /**
     * Receives the dialog itself; called once, on its first attach.
     */
    void injectDialog(PurchaseNotAvailableDialog dialog);
}
