package app.billing

import timber.log.Timber
import android.view.View
import n7.g_2

/**
 * Makes the ad visible again; any failure is logged instead of thrown.
 */
class AdShowAction(
    private val adView: g_2
): () -> Unit {
    override fun invoke() {
        try {
            adView.visibility = View.VISIBLE
        } catch (e: Throwable) {
            Timber.w(e)
        }
    }
}
