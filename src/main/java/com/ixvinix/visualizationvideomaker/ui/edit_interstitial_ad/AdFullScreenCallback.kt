/*
 * Turns the ad SDK's full-screen callbacks into state changes on the shared InterstitialAdManager,
 * which the fragment collects from its state flow. Dismissal and show failure both clear the held
 * ad. A failure also keeps the message and code.
 */
package com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

/**
 * インタースティシャル広告の全画面表示のコールバック
 */
class AdFullScreenCallback(private val controller: InterstitialAdManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Timber.d("onAdDismissedFullScreenContent()")
        // 参照を開放して閉じられた状態にする
        controller.ad = null
        controller.state.value = InterstitialAdManager.AdState.DISMISSED
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.d("onAdFailedToShowFullScreenContent()")
        // 参照を開放してエラー状態にする
        controller.ad = null
        controller.state.value = InterstitialAdManager.AdState.ERROR
        // Holds the message, then " code=", then the code. The fragment's ERROR branch reads it
        // and logs it as a warning.
        controller.errorMessage =
            adError.message + " code=" + adError.code
    }
    override fun onAdShowedFullScreenContent() {
        Timber.d("onAdShowedFullScreenContent()")
        // No branch in the fragment's when matches SHOWN, so it only records progress.
        controller.state.value = InterstitialAdManager.AdState.SHOWN
    }
}
