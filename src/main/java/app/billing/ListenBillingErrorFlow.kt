/*
 * Collects the purchase-state flow in the caller's coroutine and skips nulls, so only real
 * messages reach PurchaseErrorCollector.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.filterNotNull

suspend fun ListenBillingErrorFlow(activity: MainActivity) {
    activity.viewModel.sequenceFetcher.purchaseStateFlow
        .filterNotNull()
        .collect(PurchaseErrorCollector(activity))
}
