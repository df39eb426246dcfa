/*
 * A Runnable that makes the given ad view visible, logging any failure instead of throwing.
 */
package app.billing

import timber.log.Timber
import android.view.View
import com.google.android.gms.ads.AdView

class AdShowAction(
    private val adView: AdView
): Runnable {
    override fun run() {
        try {
            adView.visibility = View.VISIBLE
        } catch (e: Throwable) {
            Timber.w(e)
        }
    }
}
