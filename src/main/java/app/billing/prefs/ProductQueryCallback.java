/*
 * Handles the Play Billing reply to a product-details query for one product type. The response
 * code is first mapped to its BillingClient constant name for logging. On success the returned
 * products are logged and appended to the manager's product list while that list's monitor is
 * held, and the loaded flag is set from whether any came back. Any other code logs its name as an
 * error, and the finish callback runs after either branch.
 */
package app.billing.prefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductQueryCallback implements ProductDetailsResponseListener {
    public final BillingManager viewModel;
    /**
     * Invoked once at the end of every response, whatever its code.
     */
    public final Function0<Unit> onQueryFinished;
    /**
     * Product type label, used only in the empty-list error message.
     */
    public final String type;

    public ProductQueryCallback(BillingManager viewModel, Function0<Unit> onQueryFinished, String type) {
        this.viewModel = viewModel;
        this.onQueryFinished = onQueryFinished;
        this.type = type;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        String errorMsg;
        BillingManager viewModel = this.viewModel;
        Function0<Unit> onQueryFinished = this.onQueryFinished;
        String type = this.type;
        int finalResponseCode = billingResult.getResponseCode();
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
        if (finalResponseCode == 0) {
            Object object = viewModel.getProductDetails();
            // Holds the product list's monitor while the list is logged, filled and flagged; Java
            // monitors are reentrant, so taking the same object's lock again inside does not
            // block.
            synchronized (object) {
                // An OK response with no products is logged as a failure and leaves the loaded
                // flag false.
                if (!productDetails.isEmpty()) {
                    ProductLogger.INSTANCE.logProducts(productDetails);
                } else {
                    viewModel.logMessage("Failed to get product list (" + type + " empty)", "e");
                }
                synchronized (viewModel.getProductDetails()) {
                    Iterator<ProductDetails> it = productDetails.iterator();
                    while (it.hasNext()) {
                        ProductDetails productDetail = it.next();
                        // Products are only appended here, and the list is never cleared or
                        // deduplicated, so successive queries add to whatever is already in it.
                        ArrayList<ProductDetails> productDetails2 = viewModel.getProductDetails();
                        productDetails2.add(productDetail);
                    }
                    // Reflects only this response: an empty reply sets it false even if an earlier
                    // query had filled the list.
                    viewModel.getAreProductsLoaded().set(!productDetails.isEmpty());
                }
            }
        } else {
            viewModel.logMessage("Failed to get product list (" + errorMsg + ")", "e");
        }
        // Runs after both the success and the error branch, so the caller is told the query ended
        // either way.
        onQueryFinished.invoke();
    }
}
