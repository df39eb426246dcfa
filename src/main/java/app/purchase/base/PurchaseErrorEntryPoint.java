package app.purchase.base;

/** Implemented by the generated component to inject the purchase error dialog. */
public interface PurchaseErrorEntryPoint {
    /**
     * Called once per dialog instance, on its first attach.
     */
    void inject();
}
