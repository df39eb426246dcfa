/*
 * Collects purchase requests in the caller's coroutine and hands each one to a
 * BillingFlowLauncher.
 */
package app.billing

import com.ixvinix.visualizationvideomaker.ui.MainActivity

suspend fun ListenBillingLaunchFlow(activity: MainActivity) {
    activity.viewModel.sequenceFetcher.purchaseRequests.collect(BillingFlowLauncher(activity))
}
