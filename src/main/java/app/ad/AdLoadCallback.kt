package app.ad

import adcommon.AdError
import app.coroutine.emitOn
import app.lifecycle.viewModelScope
import app.ui.isInternetAvailable
import app.ui.isNetworkConnected
import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdFragment
import logging.Logger
import rewardedads.AdLoadListener
import rewardedads.LoadedAd

class AdLoadCallback(
    val requestHash: Long,
    val fragment: EditVideoAdFragment
) : AdLoadListener() {

    override fun onAdFailedToLoad(adError: AdError) {
        Logger.warn("onAdFailedToLoad()")
        if (requestHash != fragment.vm.lastRequestTime) {
            Logger.warn("Hash mismatch, do nothing")
        } else {
            val isConnected = fragment.vm.preferences.context.isInternetAvailable()
            val hasVpn = fragment.vm.preferences.context.isNetworkConnected()
            Logger.info("Network check isConnected=$isConnected hasVpn=$hasVpn")
            if (isConnected && !hasVpn) {
                Logger.info("Force rewarded")
                fragment.vm.adIndex++
                val vm = fragment.vm
                vm.rewardEvent.emitOn(vm.viewModelScope, vm.adIndex)
            } else {
                Logger.warn("Network error")
                val vm = fragment.vm
                vm.hiddenAdRequest.emitOn(vm.viewModelScope, adError.toString())
            }
        }
    }

    override fun onAdLoaded(ad: Any) {
        ad as LoadedAd
        Logger.debug("onAdLoaded()")
        if (requestHash != fragment.vm.lastRequestTime) {
            Logger.warn("Hash mismatch, do nothing")
        } else {
            fragment.vm.isAdLoading.value = false
            ad.setFullScreenCallback(FullScreenAdCallback(fragment))
            ad.show(fragment.requireActivity()) {
                fragment.vm.adIndex++
            }
        }
    }
}
