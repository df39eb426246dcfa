/*
 * Handles a purchase error message by clearing the shared purchase state and opening the purchase
 * error screen. The message text is not used.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class PurchaseErrorCollector(private val activity: MainActivity): FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Resets the state to null, which ListenBillingErrorFlow filters out, so the handled
        // message does not stay as the current value.
        activity.viewModel.sequenceFetcher.purchaseStateFlow.value = null
        activity.mainNavController.navigate(R.id.action_to_purchase_error)
    }
}
