package app.billing.prefs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the product-details query result: logs failures, appends products to the shared list and
 * always releases the waiting latch.
 */
public final class ProductQueryCallback {
    public final BillingManager viewModel;
    /**
     * Declared as wg.a_2 but the constructor only accepts a LatchCountDownAction.
     */
    public final wg.a_2 onQueryFinished;
    public final String type;

    public ProductQueryCallback(BillingManager viewModel, LatchCountDownAction onQueryFinished, String type) {
        this.viewModel = viewModel;
        this.onQueryFinished = onQueryFinished;
        this.type = type;
    }

    public final void onProductsQueried(com.android.billingclient.api.a_2 billingResult, ArrayList productDetails) {
        String errorMsg;
        BillingManager viewModel = this.viewModel;
        wg.a_2 onQueryFinished = this.onQueryFinished;
        String type = this.type;
        xg.j_2.f(viewModel, "this$0");
        xg.j_2.f(onQueryFinished, "$onQueryFinished");
        xg.j_2.f(type, "$type");
        xg.j_2.f(billingResult, "billingResult");
        // Response codes map to the billing library's names; any unlisted code leaves errorMsg
        // empty, so the log shows "()".
        int finalResponseCode = billingResult.a;
        switch (finalResponseCode) {
            case -2:
                errorMsg = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                errorMsg = "SERVICE_DISCONNECTED";
                break;
            case 0:
                errorMsg = "OK";
                break;
            case 1:
                errorMsg = "USER_CANCELED";
                break;
            case 2:
                errorMsg = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                errorMsg = "BILLING_UNAVAILABLE";
                break;
            case 4:
                errorMsg = "ITEM_UNAVAILABLE";
                break;
            case 5:
                errorMsg = "DEVELOPER_ERROR";
                break;
            case 6:
                errorMsg = "ERROR";
                break;
            case 7:
                errorMsg = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                errorMsg = "ITEM_NOT_OWNED";
                break;
            case 12:
                errorMsg = "NETWORK_ERROR";
                break;
            default:
                errorMsg = "";
                break;
        }
        // Only an OK result touches the shared product list; every other code only logs.
        if (finalResponseCode == 0) {
            Object object = viewModel.productDetails;
            // The same list is locked again inside; Java monitors are reentrant, so the nested
            // block does not deadlock.
            synchronized (object) {
                if (!productDetails.isEmpty()) {
                    ProductLogger.logProducts(productDetails);
                } else {
                    viewModel.logMessage("Failed to get product list (" + type + " empty)", "e");
                }
                synchronized (viewModel.productDetails) {
                    Iterator<w5.f_2> it = productDetails.iterator();
                    while (it.hasNext()) {
                        w5.f_2 productDetail = it.next();
                        ArrayList productDetails2 = viewModel.productDetails;
                        xg.j_2.c(productDetail);
                        // Products are appended, never cleared here, so repeated queries
                        // accumulate entries in the shared list.
                        productDetails2.add(productDetail);
                    }
                    // The loaded flag reflects only this query's list: an empty result sets it
                    // false even if earlier queries added products.
                    viewModel.areProductsLoaded.set(!productDetails.isEmpty());
                    jg.x_2 unit = jg.x_2.a;
                }
            }
        } else {
            viewModel.logMessage("Failed to get product list (" + errorMsg + ")", "e");
        }
        // Runs on success and failure alike, so a caller waiting on the latch is never left
        // blocked by an error.
        onQueryFinished.c();
    }
}
