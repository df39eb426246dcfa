package app.search

import timber.log.Timber
import app.billing.prefs.PrefStore
import app.text.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow

class TempAdFree(saveKeyValue: PrefStore) {
    fun updateTempAdFree() {
        log("### updateTempAdFree")
        val state = isTempAdFree
        // Zero means no ad-free window is active; an expired deadline is reset to zero so later
        // checks take this branch.
        if (adFreeTimeMs == 0L) {
            state.value = false
        } else if (adFreeTimeMs < System.currentTimeMillis()) {
            adFreeTimeMs = 0L
            state.value = false
            log("Temp ad free cleared")
        } else {
            state.value = true
        }
        log("adFreeTimeMs=" + DateFormats.formatTime(adFreeTimeMs))
        log("isTempAdFree=" + state.value)
    }

    /** Starts the one-hour ad-free window earned by watching a rewarded video. */
    fun renewTempAdFree() {
        adFreeTimeMs = System.currentTimeMillis() + AD_FREE_DURATION_MS
        updateTempAdFree()
    }

    /** Schedules the next edit interstitial one interval after the one just shown. */
    fun renewEditAdDisplayedTimeMs() {
        nextEditAdDisplayTimeMs = System.currentTimeMillis() + NEXT_EDIT_AD_INTERVAL_MS
    }

    var nextEditAdDisplayTimeMs by saveKeyValue.longPref("next_edit_ad_display_time_ms")
    var adFreeTimeMs by saveKeyValue.longPref("ad_free_time_ms")
    /**
     * Seeded from the stored deadline so observers see the right state before updateTempAdFree
     * runs.
     */
    val isTempAdFree = MutableStateFlow(adFreeTimeMs != 0L && adFreeTimeMs > System.currentTimeMillis())


    // Other names that callers use for isTempAdFree and updateTempAdFree.
    val isAdWatched get() = isTempAdFree
    fun onNavigated() = updateTempAdFree()

    companion object {
        // 10 minutes
        const val NEXT_EDIT_AD_INTERVAL_MS = 10 * 60 * 1000L
        // 60 minutes
        const val AD_FREE_DURATION_MS = 60 * 60 * 1000L

        fun log(message: String) {
            Timber.d("AD_CHK: $message")
        }
    }
}
