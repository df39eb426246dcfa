package app.mibenor

import android.support.v4.media.FullScreenContentCallback
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderFragment
import coroutine.emitOn
import logging.Logger
import viewmodel.CommandFactory

class EncodeAdFullScreenCallback(
    val fragment: EncodeAdLoaderFragment
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Logger.debug("onAdShowedFullScreenContent()")
    }

    override fun onAdDismissedFullScreenContent() {
        Logger.debug("onAdDismissedFullScreenContent() amount=${fragment.viewModel.attemptCount}")
        val vm = fragment.viewModel
        vm.adLoadResult.emitOn(
            CommandFactory.createScope(vm),
            vm.attemptCount
        )
    }
}
