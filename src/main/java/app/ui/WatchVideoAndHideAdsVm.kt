/*
 * Decides whether the watch-video-for-no-ads button shows, combining premium and ad-watch state
 * from the controller.
 */
package app.ui

import app.billing.prefs.AppController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class WatchVideoAndHideAdsVm(private val pl: AppController, scope: CoroutineScope) {

    /** Navigates to the video ad screen. */
    @JvmField
    val navController: AppController = pl

    /**
     * Visible only when the hide-ads button flag is exactly false and no ad has been watched.
     * Because sharing is eager, collection starts at construction, and the value reads false until
     * both flows have emitted.
     */
    @JvmField
    val isWatchVideoAdButtonVisible = combine(
        pl.premiumState.isHideAdsBtnVisible,
        pl.editAdSchedule.isAdWatched,
    ) { isHideAdsBtnVisible, isAdWatched -> isHideAdsBtnVisible == false && !isAdWatched }
        .stateIn(scope, SharingStarted.Eagerly, false)

}
