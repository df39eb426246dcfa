package com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 編集画面のインタースティシャル広告: the loaded ad and its state, which the ad screen follows.
 */
class InterstitialAdManager(private val context: Context) {

    enum class AdState { NULL, LOADING, LOADED, SHOWING, SHOWN, DISMISSED, ERROR }

    val state = MutableStateFlow(AdState.NULL)

    var ad: InterstitialAd? = null

    var errorMessage = ""

    fun loadAd() {
        state.value = AdState.LOADING
        InterstitialAd.load(
            context,
            context.getString(R.string.adMobInterstitialUnitId),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    this@InterstitialAdManager.ad = ad
                    state.value = AdState.LOADED
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    ad = null
                    errorMessage = error.toString()
                    state.value = AdState.ERROR
                }
            }
        )
    }
}
