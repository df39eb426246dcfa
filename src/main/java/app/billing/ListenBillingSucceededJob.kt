/*
 * Turns purchase-succeeded signals from the view model's fetcher into a purchase_succeeded info
 * message. Each non-null value is reset to null before the message is emitted, so it is handled
 * once. listen suspends while collecting.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import app.coroutine.emitOn
import kotlinx.coroutines.flow.filterNotNull

class ListenBillingSucceededJob(
    private val activity: MainActivity
) {
    suspend fun listen() {
       with(activity) {
            viewModel.sequenceFetcher.purchaseSucceeded.filterNotNull().collect {
                viewModel.sequenceFetcher.purchaseSucceeded.value = null
                val appState = viewModel.appState
                appState.stateStore.infos.emitOn(appState, getString(R.string.purchase_succeeded))
            }
        }
    }
}
