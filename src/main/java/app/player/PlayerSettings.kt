/*
 * Holds one UiState per settings object. The state flows keep their current value for late
 * collectors, while the shared flows carry events that only collectors active at emit time
 * receive.
 */
package app.player

import app.billing.prefs.AppController
import app.ui2.ScreenshotRequestParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** UI state of the preview player that the toolbar, the collectors and other screens share. */
class PlayerSettings(private val pl: AppController) {
    class UiState {
        val isControlDisabled = MutableStateFlow(false)
        /** Set by the toolbar's screenshot button; the collector takes it and clears it. */
        val screenshotRequest = MutableStateFlow<ScreenshotRequestParam?>(null)
        /** Id of the layer tapped on the preview. */
        val selectedLayerId = MutableSharedFlow<Int>()
        /** Signals that the preview should take the track list again. */
        val trackListUpdated = MutableSharedFlow<Unit>()
        /**
         * A plain var, not a flow, so changes to it notify no one.
         */
        var syncTrackList = true
    }

    val uiState = UiState()

    /** A file in the cache directory. */
    fun appFile(name: String) = pl.getCacheFile(name)
}
