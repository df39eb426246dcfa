/*
 * Hilt view model for the player screen: it exposes the app controller, audio engine and edit
 * state it is injected with, and holds the MutableStateFlows that the player layouts bind to and
 * PlayerFragment writes. Several fields alias the same object under a second name, so a write
 * through either name shows in both.
 */
package com.ixvinix.visualizationvideomaker.ui.player

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController
import app.player.PlayerSettings
import mediaengine.AudioEngine
import audio.AudioEditState
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class PlayerVm @Inject constructor(
    val pl: AppController,
    val engine: AudioEngine,
    @JvmField
    val mediator: AudioEditState,
) : ViewModel() {

    /** The track list (TrackDataRepository). */
    val trackManager = pl.adManager
    /** App preferences (AppSettings). */
    val settings = pl.adController
    /**
     * Same object as settings; both names refer to pl.adController.
     */
    val settingsRepository = pl.adController
    val playerSettings = PlayerSettings(pl)
    @JvmField
    val viewInteraction = pl

    @JvmField
    val isLoading = MutableStateFlow(false)
    @JvmField
    val isEnabled = MutableStateFlow(true)
    @JvmField
    val isSupported = true
    /**
     * Returns the flow itself, not its current value.
     */
    fun isFullscreen() = isFullscreen
    @JvmField
    val isFullscreen = MutableStateFlow(false)
    val aspectIconRes = MutableStateFlow<Int>(R.drawable.ic_aspect_ratio)
    /** The aspect icon's flow under the name that the toolbar binding reads. */
    @JvmField
    val aspectIcon = aspectIconRes
    @JvmField
    val timeLabel = MutableStateFlow("")
    @JvmField
    val isLandscape = MutableStateFlow(false)
    @JvmField
    val isVisualizing = MutableStateFlow(false)
    /** isVisualizing under the name the landscape player binding reads. */
    @JvmField
    val status = isVisualizing
    @JvmField
    val isSeeking = MutableStateFlow(false)

    /**
     * Integer division drops fractions: 125_000_000 µs gives 125 s and "2:05"; minutes are not
     * wrapped into hours, so 3_725_000_000 gives "62:05".
     */
    fun updateTimeLabel(positionUs: Long) {
        timeLabel.value =
            "%d:%02d".format((positionUs / 1_000_000 / 60).toInt(), (positionUs / 1_000_000 % 60).toInt())
    }
}
