package com.ixvinix.visualizationvideomaker.ui.encode_settings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.EditMode
import app.billing.prefs.AppController
import app.billing.prefs.EncoderPresetProbe
import app.encoder.EncoderInfo
import app.spectrum.visual.AudioItem
import audio.AudioEditState
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mediaengine.AudioEngine

class DraroVanVm(
    @JvmField
    val appController: AppController,
    val audioEngine: AudioEngine,
    val mediator: AudioEditState
) : ViewModel() {

    /**
     * Colour of the highlighted part of the labels.
     */
    val highlightColor = ContextCompat.getColor(appController.context, R.color.colorPrimary)

    /**
     * Built by the first fetchAsync; it probes the installed encoders.
     */
    @JvmField
    var encoderInfoCollector: EncoderPresetProbe? = null

    enum class LoadState { Uninitialized, Ready, Loading, AudioError }

    val draroVan = appController.adController
    // First audio track among the current tracks, if any
    val audioItem =
        appController.adManager.tracksFlow.value.firstOrNull { it is AudioItem } as AudioItem?
    /**
     * Length of the audio range in microseconds; 0 until fetchAsync has measured it.
     */
    var audioDurationUs = 0L
    @JvmField
    val loadState =
        MutableStateFlow(LoadState.Uninitialized)
    val requestFlow =
        MutableSharedFlow<Int>()
    fun requestNavigation(viewId: Int) {
        viewModelScope.launch { requestFlow.emit(viewId) }
    }
    val isOverlayOpen = MutableStateFlow(false)
    /**
     * -1 marks a failed load; the screen shows no progress then.
     */
    val progress = MutableStateFlow<Int?>(null)
    fun setProgress(value: Int) {
        progress.value = value
    }

    // Closes the open overlay first; otherwise navigates back
    fun onBackPressed() {
        // The else branch re-tests the same flag, so exactly one branch runs: navigate back with
        // -1 when no overlay is open, otherwise close the overlay.
        if (!isOverlayOpen.value) {
            requestNavigation(-1)
        } else if (isOverlayOpen.value) {
            isOverlayOpen.value = false
        }
    }

    // encoders found by the probe
    var videoPresetList = listOf<EncoderInfo>()
    var audioPresetList = listOf<EncoderInfo>()

    // warnings
    val noPresets = MutableStateFlow(false)
    val softwareOnly = MutableStateFlow(false)
    val tosRequired = MutableStateFlow(false)
    val lowStorage = MutableStateFlow(false)

    // texts
    val tosText = MutableStateFlow<CharSequence?>(null)
    val adText = MutableStateFlow<CharSequence?>(null)
    val notificationText = MutableStateFlow<CharSequence?>(null)
    val qualityText = MutableStateFlow<CharSequence?>(null)
    val bitrateText = MutableStateFlow<CharSequence?>(null)
    val saveToText = MutableStateFlow<CharSequence?>(null)
    val estimatedFileSize = MutableStateFlow("")
    val freeSpaceText = MutableStateFlow("")

    val videoEncoderLabel = MutableStateFlow<CharSequence?>(null)
    val audioEncoderLabel = MutableStateFlow<CharSequence?>(null)

    val isVideoEncoderExpanded = MutableStateFlow(false)
    val isAudioEncoderExpanded = MutableStateFlow(false)

    /** The encoder labels, under the names the codec screen's binding reads. */
    @JvmField val videoSummary = videoEncoderLabel
    @JvmField val audioSummary = audioEncoderLabel

    /**
     * The settings rows' binding: the controller, the stored settings and the quality, bitrate
     * and folder labels. Simple mode keeps the bitrate to the chosen quality, so the codec and
     * bitrate rows are hidden there; like the mode itself this is read once.
     */
    @JvmField val controller = appController
    @JvmField val settings = draroVan
    @JvmField val resolutionLabel = qualityText
    @JvmField val bitrateLabel = bitrateText
    @JvmField val folderLabel = saveToText
    @JvmField val hideEncoderOptions = draroVan.editMode == EditMode.Simple

    /**
     * Called by the encoder probe when a chosen encoder changes.
     */
    fun onCodecChanged() {
        viewModelScope.launch {
            refreshEncoderInfo(this@DraroVanVm)
        }
    }

    init {
        // Collection runs in viewModelScope, so it stops when this view model is cleared.
        viewModelScope.launch {
            draroVan.settingsStore.collect(
                SettingsChangeCollector(this@DraroVanVm)
            )
        }
    }
}

/**
 * Rebuilds the encoder labels. An encoder that is not chosen, or no longer installed, is shown as
 * the auto-detect text.
 */
fun refreshEncoderInfo(vm: DraroVanVm) {
    val collector = vm.encoderInfoCollector ?: return
    val ctl = vm.appController
    vm.videoEncoderLabel.value = highlightString(
        ctl,
        ctl.getStringRes(R.string.video_encoder),
        collector.selectedVideoPreset().let {
            if (it.isEmpty()) ctl.getStringRes(R.string.auto_detect) else it
        },
        vm.highlightColor
    )
    vm.audioEncoderLabel.value = highlightString(
        ctl,
        ctl.getStringRes(R.string.audio_encoder),
        collector.selectedAudioPreset().let {
            if (it.isEmpty()) ctl.getStringRes(R.string.auto_detect) else it
        },
        vm.highlightColor
    )
}

/**
 * "label: value", with the value in [color].
 */
fun highlightString(appController: AppController, label: String, value: String, color: Int): CharSequence =
    SpannableStringBuilder("$label: ").apply {
        val start = length
        append(value)
        setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * "text term", with the term in [color].
 */
fun highlightTerm(text: String, term: String, color: Int): CharSequence =
    SpannableStringBuilder("$text ").apply {
        val start = length
        append(term)
        setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
