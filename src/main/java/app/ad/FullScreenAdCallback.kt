/*
 * AdLoadCallback attaches this before showing the ad. adIndex is read only at dismissal, so the
 * emitted value includes the reward increment only if that increment ran first.
 */
package app.ad

import androidx.lifecycle.viewModelScope
import app.coroutine.emitOn
import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdFragment
import com.google.android.gms.ads.FullScreenContentCallback
import logging.Logger

/** Logs the full-screen ad events and publishes the reward amount once the ad is dismissed. */
class FullScreenAdCallback(val fragment: EditVideoAdFragment) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Logger.debug("onAdDismissedFullScreenContent() amount=${fragment.vm.adIndex}")
        val vm = fragment.vm
        // If the ad closes without the reward being earned, adIndex is unchanged and the previous
        // value is emitted again.
        vm.tempAdFreeRequest.emitOn(vm.viewModelScope, vm.adIndex)
    }

    override fun onAdShowedFullScreenContent() {
        Logger.debug("onAdShowedFullScreenContent()")
    }
}
