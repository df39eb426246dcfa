package com.ixvinix.visualizationvideomaker.ui.encode_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import codec.AudioCodec
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.lifecycle.HiltViewModel
import engine.EncodeEngine
import format.createLabelText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mediator.Mediator
import mode.EditMode
import permission.PermissionItem
import shared.EncoderInfoCollector
import shared.MainVm
import tracks.AudioTrack
import util.sendRequest
import video.VideoQuality
import javax.inject.Inject

@HiltViewModel
class DraroVanVm @Inject constructor(
    val pl: MainVm,
    val engine: EncodeEngine,
    val mediator: Mediator
) : ViewModel() {

    private var lastUpdateTime: Long = 0

    var textColor = 0

    lateinit var encoderInfoCollector: EncoderInfoCollector

    enum class State { Uninitialized, Ready, Loading, AudioError }

    val settings = pl.settings
    // First audio track among the current tracks, if any
    val audioTrack =
        pl.trackManager.tracks.value.firstOrNull { it is AudioTrack } as AudioTrack?
    val state =
        MutableStateFlow(State.Uninitialized)
    val requestFlow =
        MutableSharedFlow<Int>()
    fun requestNavigation(viewId: Int) = sendRequest(requestFlow, viewModelScope, viewId)
    val isOverlayOpen = MutableStateFlow(false)
    val showHint = MutableStateFlow(false)
    val videoQualityIndex = MutableStateFlow<Int?>(null)
    val fpsIndex = MutableStateFlow<Int?>(null)
    val bitrateIndex = MutableStateFlow<Int?>(null)
    val fileName = MutableStateFlow("")
    val fileSizeText = MutableStateFlow("")
    val isEncoding = MutableStateFlow(false)
    val hasWarning = MutableStateFlow(false)
    val useResumeOperation = settings.editMode() == EditMode.Simple
    val isReady = MutableStateFlow(true)
    val progress = MutableStateFlow<Int?>(null)
    val elapsedTime = MutableStateFlow<Long?>(null)
    val remainingTime = MutableStateFlow<Int?>(null)
    /**
     * Refreshes the status checker before reading its flag; the hint shows only when no encode is
     * active, no check is running and the usage count is positive.
     */
    fun updateShowHint() {
        pl.statusChecker.refresh()
        showHint.value =
            pl.encodeState.isActive.value == false &&
            !pl.statusChecker.isChecking.value &&
            settings.usageCount > 0
    }

    // Closes the open overlay first; otherwise navigates back
    fun onBackPressed() {
        // The else branch re-tests the same flag, so exactly one branch runs: navigate back with
        // -1 when no overlay is open, otherwise refresh the hint and close the overlay.
        if (!isOverlayOpen.value) {
            requestNavigation(-1)
        } else if (isOverlayOpen.value) {
            updateShowHint()
            isOverlayOpen.value = false
        }
    }

    val events =
        MutableSharedFlow<Int>()

    companion object {
        // Requires encoderInfoCollector to be assigned first; reading a lateinit property before
        // that throws. An empty encoder name is shown as the auto-detect text.
        fun updateEncoderLabels(vm: DraroVanVm) {
            vm.videoEncoderLabel.value = vm.pl.createLabelText(
                vm.pl.getString(R.string.video_encoder),
                vm.encoderInfoCollector.videoEncoderName().let {
                    if (it.isEmpty()) vm.pl.getString(R.string.auto_detect) else it
                },
                vm.textColor
            )
            vm.audioEncoderLabel.value = vm.pl.createLabelText(
                vm.pl.getString(R.string.audio_encoder),
                vm.encoderInfoCollector.audioEncoderName().let {
                    if (it.isEmpty()) vm.pl.getString(R.string.auto_detect) else it
                },
                vm.textColor
            )
        }
    }

    var audioCodecs = listOf<AudioCodec>()

    /**
     * Takes the list held by audioCodecs at construction; assigning audioCodecs later does not
     * change this property.
     */
    var availableAudioCodecs = audioCodecs

    val videoEncoderLabel = MutableStateFlow<CharSequence?>(null)
    val audioEncoderLabel = MutableStateFlow<CharSequence?>(null)

    val isVideoEncoderExpanded = MutableStateFlow(false)
    val isAudioEncoderExpanded = MutableStateFlow(false)

    val errorMessage = MutableStateFlow<Int?>(null)

    val permissionItem = PermissionItem(R.string.permissions_are_required_to_encode) { pl.requestPermissions() }

    init {
        // In Simple edit mode the resolution is reset from the current video quality before any
        // default is applied, so the default-quality branch below can still override it.
        if (useResumeOperation) settings.setResolution(settings.currentVideoQuality().resolution())
        // When the default quality is used, quality, resolution and fps are set together so the
        // resolution matches the chosen quality.
        if (pl.shouldUseDefaultQuality()) {
            val videoQuality = VideoQuality.H264AVC_1080P
            settings.videoQuality = videoQuality
            settings.setResolution(videoQuality.resolution())
            settings.fps = 60
        }
        // Collection runs in viewModelScope, so it stops when this view model is cleared.
        viewModelScope.launch {
            settings.changes.collect(
                SettingsChangeCollector(this@DraroVanVm)
            )
        }
    }

}
