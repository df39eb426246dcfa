/*
 * Attaches a banner ad to its container once it loads, and hides it for 30 seconds after each
 * click. On load, an ad with no parent is added centered to the container, and the container is
 * set to wrap it. A click makes the ad invisible and saves the click time in default shared
 * preferences. A main-looper callback then shows the ad again. Load errors are only logged.
 */
package app.billing

import timber.log.Timber
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.os.Handler
import android.os.Looper
import androidx.core.os.postDelayed
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdClickHideListener(
    private val context: Context,
    private val container: FrameLayout,
    private val adView: AdView
): AdListener() {

    override fun onAdClicked() {
        val ad = adView
        Timber.i("Hide Ads 30s cause of clicking")
        try {
            ad.visibility = View.INVISIBLE
            // The click time is saved asynchronously through apply(); any throw here is logged.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            if (editor != null) {
                editor.putLong("ads_click_time", System.currentTimeMillis())
                editor.apply()
            }
        } catch (e: Throwable) {
            Timber.w(e)
        }
        // This is posted outside the try, so the ad is re-shown after 30 000 ms even if hiding it
        // or saving the time failed.
        Handler(Looper.getMainLooper()).postDelayed(30_000L) {
            Timber.i("Ads displayed again")
            try {
                ad.visibility = View.VISIBLE
            } catch (e: Throwable) {
                Timber.w(e)
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.w(adError.toString())
    }

    override fun onAdLoaded() {
        val ad = adView
        // Without the parent check, a second load would try to add an ad that is already attached,
        // and addView rejects that.
        if (ad.parent == null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            container.addView(ad, params)
            container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.requestLayout()
        }
    }
}
