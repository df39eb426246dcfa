package app.purchase.base;

/** Implemented by the generated component to inject the purchase dialog. */
public interface PurchaseDialogEntryPoint {
    /**
     * Called once per dialog instance, on its first attach.
     */
    void inject();
}
