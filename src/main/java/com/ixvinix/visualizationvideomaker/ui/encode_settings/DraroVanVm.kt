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

    // What the warnings panel (encode_settings_inc_bottom_warnings) shows, under the names its
    // binding reads: the terms notice, the ad notice, the notification alert and two warnings.

    /** The terms of service still await the user's agreement; the terms notice shows while true. */
    @JvmField
    val hasToRequestTos = tosRequired

    /** Text of the terms notice; a click on it records the agreement and opens the terms. */
    @JvmField
    val footer = tosText

    /** Text of the ad notice; a click on it opens the purchase screen. */
    @JvmField
    val terms = adText

    /** The ad notice shows while the user is known not to be premium. */
    @JvmField
    val subtitle = MutableStateFlow(false)

    /** Text of the notification alert. */
    @JvmField
    val titleState = notificationText

    /** Notifications are not allowed (a runtime permission from API 33), so the alert shows. */
    @JvmField
    val buttonEnabled = MutableStateFlow(false)

    /** No video or audio encoder was found. */
    @JvmField
    val errorText = noPresets

    /** Only software video encoders were found. */
    @JvmField
    val noteEnabled = softwareOnly

    /** Navigation requests of the warnings panel, which the screen collects like [requestFlow]. */
    @JvmField
    val requestTransitionToShowTerms = requestFlow

    /** Signalled by the alert's click: reads the user's purchases again, which restores a premium state. */
    @JvmField
    val requestRestorePurchase = MutableSharedFlow<Unit>()

    /** Refreshes [buttonEnabled] from the notification permission (granted below API 33). */
    fun checkNotificationPermission() {
        buttonEnabled.value = android.os.Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(appController.context, android.Manifest.permission.POST_NOTIFICATIONS) !=
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    init {
        viewModelScope.launch {
            appController.premiumState.isPremium.collect { subtitle.value = it == false }
        }
        viewModelScope.launch {
            requestRestorePurchase.collect { appController.premiumState.fetch() }
        }
        checkNotificationPermission()
    }

    // Names that the settings card's binding (encode_settings_inc_card) uses.

    /** The card's title: the estimated size of the video. */
    fun getTitleState() = estimatedFileSize

    /** True once the Next button opened the start card (the warnings and the start button). */
    val dismissed get() = isOverlayOpen

    /** Next: the open encoder lists close before the start card shows. */
    fun dismiss() {
        isVideoEncoderExpanded.value = false
        isAudioEncoderExpanded.value = false
    }

    /** The encoder probe, which the start button logs the chosen encoders from. */
    fun getEncoderInfoCollector(): EncoderPresetProbe? = encoderInfoCollector

    /** An ad is shown before encoding unless the user is ad-free for a while (after a rewarded video). */
    val adsEnabled: kotlinx.coroutines.flow.StateFlow<Boolean> =
        kotlinx.coroutines.flow.MutableStateFlow(!appController.editAdSchedule.isTempAdFree.value).also { flow ->
            viewModelScope.launch { appController.editAdSchedule.isTempAdFree.collect { flow.value = !it } }
        }

    /** Opens the screen of the given navigation action (see [requestNavigation]). */
    fun navigate(viewId: Int) = requestNavigation(viewId)

    // Names that the screen's own binding (encode_settings_fragment) reads.

    /** The media permissions are held; without them the notice card shows and the settings do not. */
    @JvmField
    val warnings = MutableStateFlow(appController.stateStore.hasPermissions)

    /** The notice card that asks for the media permissions. */
    @JvmField
    val freeSpaceInfo = app.ui.PermissionNotice(R.string.permissions_are_required_to_encode) { appController.sendDefaultEvent() }

    /** The free space line: its text, and whether the space is low. */
    @JvmField
    val fileName = freeSpaceText
    @JvmField
    val enabled = lowStorage

    /** The settings' load state, which the progress bar and the settings follow. */
    @JvmField
    val encodeState = loadState

    /** The OK button: closes the start card when it is open, else leaves the screen. */
    fun onActionClick() = onBackPressed()

    init {
        viewModelScope.launch {
            appController.stateStore.permissionsChanged.collect {
                warnings.value = appController.stateStore.hasPermissions
            }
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
