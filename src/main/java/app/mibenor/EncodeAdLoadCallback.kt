/*
 * Handles the outcome of a rewarded ad load started by the fragment. Each callback first compares
 * its requestHash with the view model's loadStartTime and ignores stale requests. On success it
 * clears isLoading, attaches the dismissal callback and shows the ad. On failure, two network
 * checks decide between emitting attemptCount and emitting an error message.
 */
package app.mibenor

import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import app.ui.isInternetAvailable
import app.ui.isNetworkConnected
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderFragment
import logging.Logger

class EncodeAdLoadCallback(
    val requestHash: Long,
    val fragment: EncodeAdLoaderFragment
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        Logger.debug("onAdLoaded()")

        // A newer load changes loadStartTime, so a late callback from an earlier request hits this
        // mismatch and touches no state.
        if (requestHash != fragment.viewModel.loadStartTime) {
            Logger.info("Hash mismatch, do nothing")
            return
        }

        fragment.viewModel.isLoading.value = false

        // This is attached before show so that the dismissal, which emits the result, is always
        // observed.
        ad.setFullScreenContentCallback(EncodeAdFullScreenCallback(fragment))

        ad.show(fragment.requireActivity()) { reward ->
            Logger.info("reward(${reward.type}): ${reward.amount}")
            // Rewards add up; the sum is the result handed over when the ad is dismissed.
            fragment.viewModel.attemptCount += reward.amount
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger.info("onAdFailedToLoad()")

        if (requestHash != fragment.viewModel.loadStartTime) {
            Logger.info("Hash mismatch, do nothing")
            return
        }

        val isConnected = fragment.viewModel.pl.context.isInternetAvailable()
        val hasVpn = fragment.viewModel.pl.context.isNetworkConnected()
        Logger.verbose("Network check isConnected=$isConnected hasVpn=$hasVpn")

        // For example, attemptCount 0 becomes 1 and 1 goes to adLoadResult. Otherwise the
        // LoadAdError text goes to errorMessage.
        if (isConnected && !hasVpn) {
            // A load failure on a plain connection counts as a granted reward
            Logger.verbose("Force rewarded")
            fragment.viewModel.attemptCount++
            val vm = fragment.viewModel
            vm.adLoadResult.emitOn(
                vm.viewModelScope,
                vm.attemptCount
            )
        } else {
            Logger.info("Network error")
            val vm = fragment.viewModel
            vm.errorMessage.emitOn(
                vm.viewModelScope,
                loadAdError.toString()
            )
        }
    }
}
