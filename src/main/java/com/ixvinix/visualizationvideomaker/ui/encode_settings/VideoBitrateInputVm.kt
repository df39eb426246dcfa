package com.ixvinix.visualizationvideomaker.ui.encode_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.billing.prefs.AppController
import timber.log.Timber

/**
 * Values are in thousands of the stored bitrate: a stored 8000000 shows as "8000".
 */
class VideoBitrateInputVm(private val pl: AppController) : ViewModel() {

    /**
     * Indicates whether this ViewModel has handled its focus on the EditText in the Dialog.
     */
    var focusHandled = false

    /**
     * Minimum video bitrate. It depends on the current video preset.
     */
    val minBitrate = pl.adController.videoPreset.bitrate() / 1000 / 2

    /**
     * Maximum video bitrate.
     */
    val maxBitrate = 30000

    /**
     * Hint text
     */
    @JvmField
    val hintText = "${pl.getStringRes(R.string.enter_between)} $minBitrate - $maxBitrate"

    /**
     * Text written in the bitrate input.
     */
    @JvmField
    val bitrateText = MutableStateFlow((pl.adController.videoBitrate / 1000).toString())

    /**
     * Whether [bitrateText] is in error state (outside the valid range) or not.
     */
    @JvmField
    val hasError = MutableStateFlow(false)

    /**
     * Events data emitted to the View.
     */
    val events = MutableSharedFlow<Unit>()

    /** Names the dialog's binding reads: [events] as the close event, the bounds in kbps and the
     * app controller whose encoder settings the start button writes. */
    @JvmField
    val closeEvent = events
    @JvmField
    val minKbps = minBitrate
    @JvmField
    val maxKbps = maxBitrate
    @JvmField
    val editorState: AppController = pl

    init {
        viewModelScope.launch {
            bitrateText.collect {
                // Runs on every text change, including the initial value, so the error color
                // matches the text as soon as the dialog opens.
                hasError.value = bitrate !in minBitrate..maxBitrate
            }
        }
    }

    /**
     * The bitrate value in [bitrateText].
     */
    val bitrate: Int
        get() {
            return try {
                // Empty input counts as 0, which is below any positive minimum, so clearing the
                // field shows the error state.
                if (bitrateText.value.isNotEmpty()) bitrateText.value.toInt() else 0
            } catch (t: Throwable) {
                Timber.d(t)
                0
            }
        }

    /** [bitrate] under the name the dialog's binding reads. */
    val inputKbps: Int
        get() = bitrate

    /**
     * Stores the entered bitrate, or the preset's default when it is out of range, and asks the
     * dialog to close.
     */
    fun apply() {
        pl.adController.videoBitrate =
            if (bitrate in minBitrate..maxBitrate) bitrate * 1000 else pl.adController.videoPreset.bitrate()
        viewModelScope.launch { events.emit(Unit) }
    }
}
