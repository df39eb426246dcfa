package app.ad

import android.support.v4.media.a_2
import app.coroutine.emitOn
import app.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdFragment
import logging.Logger

/** Logs the full-screen ad events and publishes the reward amount once the ad is dismissed. */
class FullScreenAdCallback(val fragment: EditVideoAdFragment) : a_2() {

    override fun S0() {
        Logger.debug("onAdDismissedFullScreenContent() amount=${fragment.vm.adIndex}")
        val vm = fragment.vm
        vm.rewardEvent.emitOn(vm.viewModelScope, vm.adIndex)
    }

    override fun W0() {
        Logger.debug("onAdShowedFullScreenContent()")
    }
}
