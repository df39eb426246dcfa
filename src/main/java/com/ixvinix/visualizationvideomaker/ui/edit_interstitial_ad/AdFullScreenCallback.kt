package com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad

/**
 * インタースティシャル広告の全画面表示のコールバック
 */
class AdFullScreenCallback(private val controller: InterstitialAdManager) : android.support.v4.media.a_2() {
    override fun S0() {
        Timber.d("onAdDismissedFullScreenContent()")
        // 参照を開放して閉じられた状態にする
        controller.ad = null
        controller.state.value = InterstitialAdManager.AdState.DISMISSED
    }
    /**
     * The ad reference is cleared here too, so a failed ad is never reused; ERROR then closes the
     * screen or shows the error in the fragment.
     */
    override fun U0(adError: n7.a_2) {
        Timber.d("onAdFailedToShowFullScreenContent()")
        // 参照を開放してエラー状態にする
        controller.ad = null
        controller.state.value = InterstitialAdManager.AdState.ERROR
        controller.errorMessage =
            adError.c + " code=" + adError.b
    }
    /**
     * SHOWN falls into the fragment's else branch, so nothing happens until the ad is dismissed.
     */
    override fun W0() {
        Timber.d("onAdShowedFullScreenContent()")
        controller.state.value = InterstitialAdManager.AdState.SHOWN
    }
}
