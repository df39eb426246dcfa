/*
 * Watches the view model's nullable purchase-owned flag and, for each non-null value, true or
 * false, clears the flag and navigates to the purchase-owned screen.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class BillingPurchaseCollector(private val activity: MainActivity) {

    suspend fun run() {
        // Nulls are filtered out, so the reset to null inside emit cannot trigger a second
        // navigation.
        activity.viewModel.sequenceFetcher.purchaseOwned.filterNotNull().collect(PurchaseOwnedCollector(activity))
    }

    private class PurchaseOwnedCollector(private val activity: MainActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Consume the event so it is handled only once
            activity.viewModel.sequenceFetcher.purchaseOwned.value = null
            activity.mainNavController.navigate(R.id.action_to_purchase_owned, null, null)
        }
    }
}
