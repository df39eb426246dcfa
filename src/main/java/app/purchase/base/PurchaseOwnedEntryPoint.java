package app.purchase.base;

/** Implemented by the generated component to inject the purchase-owned dialog. */
public interface PurchaseOwnedEntryPoint {
    /**
     * Called once per dialog instance, on its first attach.
     */
    void inject();
}
