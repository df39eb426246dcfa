/*
 * Decides whether the banner ad is shown and builds it the first time it is needed. collect()
 * combines ad readiness, isPremium and isTempAdFree into a nullable flag that stays null until ads
 * are ready and premium status is known. Nulls are filtered out, so the updater only sees settled
 * values. The updater writes viewModel.isLoading, which is true only when ads should show. On the
 * first such emission it creates an AdView sized to the container, may keep it invisible for the
 * rest of a 30-second window after the last stored ad click, and loads a request. The AdView is
 * kept on the activity, so it is built at most once per activity instance.
 */
package app.billing

import timber.log.Timber
import android.content.Context
import android.content.res.Resources
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class AdVisibilityCollector(private val activity: MainActivity) {

    suspend fun collect() {
        activity.viewModel.let { viewModel ->
            val fetchedAllSequence = viewModel.sequenceFetcher.isPremium
            val isAdFreeStatusKnown = viewModel.appState.editAdSchedule.isTempAdFree
            // For example, adsReady false gives null. adsReady true with isPremium false and
            // isTempAdFree true gives true (no ads). true, false, false gives false (show ads).
            val combine = kotlinx.coroutines.flow.combine(
                viewModel.areAdsReady,
                fetchedAllSequence,
                isAdFreeStatusKnown
            ) { adsReady, sequenceFetched, isAdFree ->
                if (adsReady && sequenceFetched != null) {
                    sequenceFetched || isAdFree
                } else {
                    null
                }
            }
            combine.collectAdVisibility()
        }
    }

    private suspend fun Flow<Boolean?>.collectAdVisibility() {
        // filterNotNull hides the undecided state, so isLoading is never touched before both
        // inputs are known.
        filterNotNull().collect(AdVisibilityUpdater(activity))
    }

    private class AdVisibilityUpdater(private val activity: MainActivity) : FlowCollector<Boolean> {
        override suspend fun emit(isAdFree: Boolean) {
            Timber.d("Set AD Visibility... isAdFree=$isAdFree")
            with(activity) {
                // In Firebase Test Lab the flag is cleared and no AdView is created, whatever the
                // other inputs are.
                if (viewModel.appState.isFirebaseTestLab()) {
                    viewModel.isLoading.value = false
                } else if (isAdFree) {
                    viewModel.isLoading.value = false
                } else {
                    viewModel.isLoading.value = true
                    // Later emissions that still call for ads only set the flag again; they do not
                    // rebuild or reload the banner.
                    if (adView == null) {
                        val context: Context = viewModel.appState.context
                        val adContainerView = binding.frameLayout

                        // Anchored adaptive banner as wide as the container (or the screen before layout)
                        val screenWidthPixels = Resources.getSystem().displayMetrics.widthPixels
                        val density = context.resources.displayMetrics.density
                        val containerWidth = adContainerView.width.toFloat()
                        // Before layout the container width is 0, so the screen width is used. For
                        // example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
                        val adWidth = ((if (containerWidth == 0f) screenWidthPixels.toFloat() else containerWidth) / density).toInt()
                        // The SDK picks the banner height for this width in the current
                        // orientation.
                        val adSize: AdSize =
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

                        adView = AdView(context).apply {
                            this.adSize = adSize
                            adUnitId = context.getString(R.string.adMobBannerUnitId)
                            // The listener receives both the container and this view, so it can
                            // act on them when the ad is clicked.
                            adListener = AdClickHideListener(
                                context = context,
                                container = adContainerView,
                                adView = this
                            )

                            // A missing key or a failed read both give 0, which makes the elapsed
                            // time roughly the current epoch time, so no hiding happens.
                            val adsClickTime = try {
                                PreferenceManager.getDefaultSharedPreferences(context).getLong("ads_click_time", 0L)
                            } catch (t: Throwable) {
                                0L
                            }
                            // Keep the banner hidden for a while after an ad was clicked
                            val elapsedFromAdsClickMs =
                                System.currentTimeMillis() - adsClickTime
                            // For example, a click 12000 ms ago gives a 18000 ms delay: the view
                            // is made invisible and AdShowAction runs on the main thread 18 s
                            // later.
                            if (elapsedFromAdsClickMs < 30000L) {
                                val showDelayMs = 30000L - elapsedFromAdsClickMs
                                try {
                                    visibility = View.INVISIBLE
                                } catch (t: Throwable) {
                                    Timber.w(t)
                                }
                                Timber.i("Ads clicked prev session. Hide ${showDelayMs}ms")
                                Handler(Looper.getMainLooper()).postDelayed(AdShowAction(this), showDelayMs)
                            }

                            // The ad is requested even while hidden, so it can be ready when
                            // AdShowAction runs.
                            val adRequest = AdRequest.Builder().build()
                            loadAd(adRequest)
                        }
                    }
                }
            }
        }
    }
}
