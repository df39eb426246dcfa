/*
 * Turns purchase-canceled signals from the view model's fetcher into a purchase_canceled info
 * message. Each non-null value is reset to null before the message is emitted, so it is handled
 * once. listen suspends while collecting.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import app.coroutine.emitOn
import kotlinx.coroutines.flow.filterNotNull

class ListenBillingCanceledJob(
    private val activity: MainActivity
) {
    suspend fun listen() {
        with(activity) {
            viewModel.sequenceFetcher.purchaseCanceled.filterNotNull().collect {
                viewModel.sequenceFetcher.purchaseCanceled.value = null
                val appState = viewModel.appState
                appState.stateStore.infos.emitOn(appState, getString(R.string.purchase_canceled))
            }
        }
    }
}
