/*
 * Turns each purchase request from a flow into a Google Play billing flow for the matching
 * product. When billing is ready, it looks the product up by id among the fetched product details,
 * builds single-product flow params and launches them on the activity. Otherwise it navigates to
 * the purchase-not-available screen.
 */
package app.billing

import app.billing.prefs.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class BillingFlowLauncher(
    private val activity: MainActivity
) : FlowCollector<BillingManager.PurchaseProductInfo> {

    /**
     * Runs once for each emitted request. A request whose product id has no matching detail is
     * logged and dropped, with neither a launch nor navigation.
     */
    override suspend fun emit(value: BillingManager.PurchaseProductInfo) {
        if (activity.viewModel.sequenceFetcher.checkBillingReady()) {
            // The launch itself checks readiness once more before building the params
            if (activity.viewModel.sequenceFetcher.checkBillingReady()) {
                val billingClient = activity.viewModel.sequenceFetcher.billingClient
                val productDetailsParams = activity.viewModel.sequenceFetcher.productDetails.run {
                    // If several details share the id, find takes the first one.
                    val detail = this.find { it.productId == value.productId }
                    if (detail == null) Logger.log("${value.productId} not found")
                    detail
                }?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                        setProductDetails(it)
                        // Only subscriptions set an offer token; a one-time product is built from
                        // its product details alone.
                        if (value.isSubscription) {
                            setOfferToken(value.offerToken)
                        }
                    }.build()
                }
                if (productDetailsParams != null) {
                    val productDetailsParamsList = listOf(productDetailsParams)
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        } else {
            activity.mainNavController.navigate(R.id.action_to_purchase_not_available)
        }
    }
}
