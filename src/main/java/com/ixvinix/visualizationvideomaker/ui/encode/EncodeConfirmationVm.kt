/*
 * Holds the state for the export confirmation screen: a fixed video size, a one-shot navigation
 * event flow, and StateFlows the layout binds to. Construction first prepares the codec setup. It
 * then keeps showRatingPrompt in step with the billing premium state for as long as the view model
 * lives.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import billing.BillingRepository
import billing.CodecSetup
import core.Globals
import data.CodecRepository
import data.SettingsRepository
import data.TrackDataRepository
import audio.AudioPlayer
import video.VideoSizes

/**
 * videoSize is computed once at construction, so later changes to resolution or aspect ratio do
 * not reach it. exportResult has no replay, so an id emitted while nothing collects it is lost.
 */
class EncodeConfirmationVm(
    val globals: Globals,
    val audioPlayer: AudioPlayer,
    val trackDataRepository: TrackDataRepository,
    val settingsRepository: SettingsRepository,
    private val billingRepository: BillingRepository,
    val codecRepository: CodecRepository
) : ViewModel() {

    // calculate video size
    val videoSize: Size = VideoSizes.calculate(settingsRepository.resolution(), trackDataRepository.aspectRatio())

    // events
    val exportResult = MutableSharedFlow<Int>()

    // state bound to the layout
    val showRatingPrompt = MutableStateFlow(false)
    val statsText = MutableStateFlow("")
    val placeholderText = MutableStateFlow("")
    val batteryWarning = MutableStateFlow(false)
    val isPremium = MutableStateFlow(false)
    val hasPremiumFlag = MutableStateFlow(false)

    init {
        CodecSetup.prepare(codecRepository)
        with (viewModelScope) {
            launch {
                // The prompt shows only for non-premium users with at least one recorded
                // successful video. A missing preference counts as 0.
                billingRepository.premiumState.collect { premiumState ->
                    showRatingPrompt.value =
                        !premiumState && settingsRepository.preferences().getInt("successful_video_creation", 0) > 0
                }
            }
        }
    }

}
