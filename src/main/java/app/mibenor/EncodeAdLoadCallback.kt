package app.mibenor

import ads.LoadAdError
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderFragment
import coroutine.emitOn
import logging.Logger
import network.isInternetAvailable
import network.isNetworkConnected
import rewarded.AdLoadCallback
import rewarded.LoadedAd
import viewmodel.CommandFactory

class EncodeAdLoadCallback(
    val requestHash: Long,
    val fragment: EncodeAdLoaderFragment
) : AdLoadCallback<LoadedAd>() {
    override fun onAdLoaded(ad: LoadedAd) {
        Logger.debug("onAdLoaded()")

        if (requestHash != fragment.viewModel.loadStartTime) {
            Logger.info("Hash mismatch, do nothing")
            return
        }

        fragment.viewModel.isLoading.value = false

        ad.setFullScreenContentCallback(EncodeAdFullScreenCallback(fragment))

        ad.show(fragment.requireActivity()) { reward ->
            Logger.info("reward(${reward.type}): ${reward.amount}")
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger.info("onAdFailedToLoad()")

        if (requestHash != fragment.viewModel.loadStartTime) {
            Logger.info("Hash mismatch, do nothing")
            return
        }

        val isConnected = isInternetAvailable(fragment.viewModel.settings.context)
        val hasVpn = isNetworkConnected(fragment.viewModel.settings.context)
        Logger.verbose("Network check isConnected=$isConnected hasVpn=$hasVpn")

        if (isConnected && !hasVpn) {
            // A load failure on a plain connection counts as a granted reward
            Logger.verbose("Force rewarded")
            fragment.viewModel.attemptCount++
            val vm = fragment.viewModel
            vm.adLoadResult.emitOn(
                CommandFactory.createScope(vm),
                vm.attemptCount
            )
        } else {
            Logger.info("Network error")
            val vm = fragment.viewModel
            vm.errorMessage.emitOn(
                CommandFactory.createScope(vm),
                loadAdError.toString()
            )
        }
    }
}
