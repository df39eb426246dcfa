/*
 * Hands the end of a full-screen ad back to the fragment's view model, so the rewards are reported
 * only once the ad closes.
 */
package app.mibenor

import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import com.google.android.gms.ads.FullScreenContentCallback
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderFragment
import logging.Logger

class EncodeAdFullScreenCallback(
    val fragment: EncodeAdLoaderFragment
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Logger.debug("onAdShowedFullScreenContent()")
    }

    override fun onAdDismissedFullScreenContent() {
        Logger.debug("onAdDismissedFullScreenContent() amount=${fragment.viewModel.attemptCount}")
        val vm = fragment.viewModel
        // attemptCount already holds every reward summed during the showing, so this single
        // emission carries the total.
        vm.adLoadResult.emitOn(
            vm.viewModelScope,
            vm.attemptCount
        )
    }
}
