/*
 * Reacts to each Boolean the fragment collects from the view model's failure flag. A true value
 * stores a System.nanoTime stamp on the view model and starts an interstitial ad load, passing the
 * same stamp and the fragment to InterstitialLoadCallback. A false value does nothing.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import base.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.FlowCollector

class AdLoadCollector(private val f: EncodeResultFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val requestTime = System.nanoTime()
            f.viewModel.interstitialRequestTime = requestTime

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                /* context = */ f.viewModel.globals.context,
                /* adUnitId = */ f.getString(R.string.adMobInterstitialUnitId),
                /* adRequest = */ adRequest,
                /* loadCallback = */ InterstitialLoadCallback(f, requestTime)
            )
        }
    }
}
