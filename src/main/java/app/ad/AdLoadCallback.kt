/*
 * Handles the outcome of a rewarded ad request from EditVideoAdFragment, acting only when
 * requestHash still equals the view model's lastRequestTime. A loaded ad gets a
 * FullScreenAdCallback and is shown. The dismissal of that ad later emits adIndex on
 * tempAdFreeRequest. A failed load either bumps adIndex and emits on that same flow, or emits the
 * error text on hiddenAdRequest, depending on two network checks.
 */
package app.ad

import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import app.ui.isInternetAvailable
import app.ui.isNetworkConnected
import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger

class AdLoadCallback(
    val requestHash: Long,
    val fragment: EditVideoAdFragment
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.warn("onAdFailedToLoad()")
        // Each new request replaces lastRequestTime, so results that arrive for older requests are
        // dropped here.
        if (requestHash != fragment.vm.lastRequestTime) {
            Logger.warn("Hash mismatch, do nothing")
        } else {
            val isConnected = fragment.vm.preferences.context.isInternetAvailable()
            val hasVpn = fragment.vm.preferences.context.isNetworkConnected()
            Logger.info("Network check isConnected=$isConnected hasVpn=$hasVpn")
            // Only when isInternetAvailable is true and isNetworkConnected is false is the failure
            // treated like a reward: adIndex 2 becomes 3, and 3 is emitted.
            if (isConnected && !hasVpn) {
                Logger.info("Force rewarded")
                fragment.vm.adIndex++
                val vm = fragment.vm
                vm.tempAdFreeRequest.emitOn(vm.viewModelScope, vm.adIndex)
            } else {
                Logger.warn("Network error")
                val vm = fragment.vm
                vm.hiddenAdRequest.emitOn(vm.viewModelScope, adError.toString())
            }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Logger.debug("onAdLoaded()")
        if (requestHash != fragment.vm.lastRequestTime) {
            Logger.warn("Hash mismatch, do nothing")
        } else {
            fragment.vm.isAdLoading.value = false
            ad.setFullScreenContentCallback(FullScreenAdCallback(fragment))
            // The reward lambda only increments adIndex; FullScreenAdCallback emits the value
            // later, on dismissal.
            ad.show(fragment.requireActivity()) {
                fragment.vm.adIndex++
            }
        }
    }
}
