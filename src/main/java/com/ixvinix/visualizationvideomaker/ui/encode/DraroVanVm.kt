/*
 * Backs the video export screen. It turns stored encode settings, track length, codec support and
 * device state into styled label texts and flags, held in state flows for the screen to observe.
 * Construction first adjusts settings for simple mode and TV devices and builds the fixed alert
 * texts. It then subscribes to billing, settings and encoder changes, so hasPreviousSuccess, fetch
 * and updateEncoderInfo rerun whenever their sources emit. A close request either leaves the
 * preparing state or emits a close code on events.
 */
package com.ixvinix.visualizationvideomaker.ui.encode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioPlayer
import billing.BillingRepository
import com.ixvinix.visualizationvideomaker.AppGlobals
import com.ixvinix.visualizationvideomaker.R
import events.emit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.CodecRepository
import repository.SettingsRepository
import repository.TrackDataRepository
import settings.EncodeMode
import storage.FallbackFileInfo
import storage.UriFileInfo
import video.VideoFormatter
import video.VideoPreset

class DraroVanVm(
    private val globals: AppGlobals,
    private val audioPlayer: AudioPlayer,
    private val trackDataRepository: TrackDataRepository,
    val settingsRepository: SettingsRepository,
    private val billingRepository: BillingRepository,
    private val codecRepository: CodecRepository
) : ViewModel() {

    companion object {
        /**
         * Emitted on events by onCloseRequested when nothing is preparing.
         */
        const val RESULT_CLOSE = -1
    }

    /**
     * A MutableSharedFlow created with defaults has no replay, so a code emitted while nothing
     * collects is dropped.
     */
    val events = MutableSharedFlow<Int>()

    val isPreparing = MutableStateFlow(false)
    val hasPreviousSuccess = MutableStateFlow(false)

    val resolutionText = MutableStateFlow<SpannableStringBuilder?>(null)
    val bitrateText = MutableStateFlow<SpannableStringBuilder?>(null)
    val frameRateText = MutableStateFlow<SpannableStringBuilder?>(null)
    val saveToText = MutableStateFlow<SpannableStringBuilder?>(null)
    val sizeEstimate = MutableStateFlow("")
    val batteryRestricted = MutableStateFlow(false)
    val notificationPermissionDenied = MutableStateFlow(false)

    /**
     * Read once at construction, so later mode changes in settings neither alter it nor rerun the
     * simple mode bitrate override.
     */
    val isSimpleMode = settingsRepository.mode == EncodeMode.Simple

    val isLoading = MutableStateFlow(false)

    val videoEncoderOptions = ArrayList<String>()
    val audioEncoderOptions = ArrayList<String>()

    val videoEncoderText = MutableStateFlow<SpannableStringBuilder?>(null)
    val audioEncoderText = MutableStateFlow<SpannableStringBuilder?>(null)
    val isHardwareMissing = MutableStateFlow(false)
    val audioAvailable = MutableStateFlow(false)

    val adNotificationText = MutableStateFlow<SpannableStringBuilder?>(null)
    val dozeAlertText = MutableStateFlow<SpannableStringBuilder?>(null)
    val notificationAlertText = MutableStateFlow<SpannableStringBuilder?>(null)

    init {
        // Simple mode discards any custom bitrate and uses the one that belongs to the selected
        // preset.
        if (isSimpleMode) {
            with(settingsRepository) {
                bitrate = preset.bitrate
            }
        }

        val tv = globals.isTvDevice()
        // This runs after the simple mode step, so on a TV the 1080p preset, its bitrate and 60
        // fps replace whatever was set before.
        if (tv) {
            with(settingsRepository) {
                videoPreset = VideoPreset.H264AVC_1080P
                bitrate = VideoPreset.H264AVC_1080P.bitrate
                frameRate = 60
            }
        }

        adNotificationText.value = formatResourcePair(
            R.string.video_ad_notification,
            R.string.purchase_ad_free_option
        )

        dozeAlertText.value = formatResourcePair(R.string.doze_alert, R.string.open_battery_settings)
        notificationAlertText.value = formatResourcePair(R.string.notification_permission_alert, R.string.open_notification_settings)

        viewModelScope.launch {
            // Becomes true only when the emitted state is false and the stored success counter is
            // above zero. It is recomputed each time the billing state emits.
            billingRepository.adFreeState.collect { state ->
                hasPreviousSuccess.value =
                    !state && settingsRepository.preferences.getInt("successful_video_creation", 0) > 0
            }
        }
        viewModelScope.launch {
            // Each settings change reruns fetch in full, which also refreshes the encoder labels.
            settingsRepository.settingsChanges.collect {
                fetch()
            }
        }
        viewModelScope.launch {
            codecRepository.encoderChanges.collect {
                updateEncoderInfo()
            }
        }
    }

    fun onCloseRequested() {
        // A close request while preparing only clears the preparing flag. The screen is told to
        // close only by a request made when nothing is preparing.
        if (isPreparing.value) {
            isPreparing.update(false)
        } else {
            events.emit(RESULT_CLOSE, viewModelScope)
        }
    }

    /**
     * Joins the label, the dot resource and the value with spaces, then colours everything after
     * the label and its space, so the dot and the value share the colour. For a 7-character label,
     * the span starts at index 8.
     */
    private fun formatLabelValue(label: String, value: String): SpannableStringBuilder {
        val text = label + " " + globals.context.getString(R.string.dot) + " " + value
        val color = ContextCompat.getColor(globals.context, R.color.defaultTextColor)
        return SpannableStringBuilder(text).apply {
            // SPAN_EXCLUSIVE_INCLUSIVE means that text appended later at the end also takes the
            // colour.
            setSpan(ForegroundColorSpan(color), label.length + 1, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Colours only the action part, starting one character past the key to skip the joining space.
     * It builds the ad and alert texts whose trailing words name the action to take.
     */
    private fun formatResourcePair(keyRes: Int, actionRes: Int): SpannableStringBuilder {
        val key = globals.context.getString(keyRes)
        val action = globals.context.getString(actionRes)
        val text = "$key $action"
        val color = ContextCompat.getColor(globals.context, R.color.colorPrimary)
        return SpannableStringBuilder(text).apply {
            setSpan(ForegroundColorSpan(color), key.length + 1, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    fun fetch() {
        isHardwareMissing.value = !codecRepository.hasHardwareEncoder
        audioAvailable.value = codecRepository.audioSupported

        val res = VideoFormatter.default.describe(settingsRepository.preset, trackDataRepository.duration())
        // The stored bitrate is divided by 1000 for display, so 8000000 reads "8000 kbps".
        val bitrate = "${settingsRepository.bitrate / 1000} kbps"
        val fps = "${settingsRepository.frameRate} fps"

        resolutionText.value = formatLabelValue(globals.context.getString(R.string.resolution), res)
        bitrateText.value = formatLabelValue(globals.context.getString(R.string.bitrate), bitrate)
        frameRateText.value = formatLabelValue(globals.context.getString(R.string.frame_rate), fps)

        // Estimated output size from the combined video and audio bitrates over the track length
        viewModelScope.launch {
            // When there is no current track, the duration is zero, and so the size estimate is
            // zero too.
            val duration =
                if (trackDataRepository.currentTrack() == null) 0L
                else audioPlayer.track.durationMs / 1000
            val sizeInBytes =
                ((settingsRepository.bitrate + settingsRepository.audioBitrate) / 8f * (duration / 1000f)).toLong()
            sizeEstimate.value = FileSizeFormatter.format(sizeInBytes)
        }

        val uri = settingsRepository.outputUri
        // Without a chosen output URI, the shown name comes from a fallback file info rather than
        // from a URI.
        val fileInfo =
            if (uri == null) FallbackFileInfo(globals.context, "dummy")
            else UriFileInfo(globals.context, "dummy", uri)

        saveToText.value =
            formatLabelValue(globals.context.getString(R.string.save_to), fileInfo.name())

        // Below API 23 there is no battery optimisation check: pm stays null and the flag reads
        // false.
        val pm = if (Build.VERSION.SDK_INT >= 23) globals.context.getSystemService("power") as PowerManager? else null
        val isBatteryRestricted =
            pm != null && !pm.isIgnoringBatteryOptimizations(globals.context.packageName)
        batteryRestricted.value = isBatteryRestricted

        // Notifications need a runtime permission only from API 33, so on older versions the flag
        // is always false.
        if (Build.VERSION.SDK_INT >= 33) {
            val permissionsToCheck = if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
            val denied = !permissionsToCheck.all { ContextCompat.checkSelfPermission(globals.context, it) == PackageManager.PERMISSION_GRANTED }
            notificationPermissionDenied.value = denied
        } else {
            notificationPermissionDenied.value = false
        }

        // The encoder labels are refreshed last, so that one fetch call leaves every label
        // current.
        updateEncoderInfo()
    }

    private fun updateEncoderInfo() {
        // When the repository gives an empty encoder name, the auto detect text is shown instead.
        val videoEncoder = codecRepository.videoEncoderName().ifEmpty {
            globals.context.getString(R.string.auto_detect)
        }
        videoEncoderText.value = formatLabelValue(globals.context.getString(R.string.video_encoder), videoEncoder)

        val audioEncoder = codecRepository.audioEncoderName().ifEmpty {
            globals.context.getString(R.string.auto_detect)
        }
        audioEncoderText.value = formatLabelValue(globals.context.getString(R.string.audio_encoder), audioEncoder)
    }
}

/**
 * Assigns only when the new value differs from the current one. onCloseRequested uses it to clear
 * isPreparing.
 */
fun MutableStateFlow<Boolean>.update(newValue: Boolean) {
    if (value != newValue) {
        value = newValue
    }
}
