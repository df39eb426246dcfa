/*
 * Holds the state of the audio edit pages. It wraps the AudioEditState mediator and the
 * AppController, and exposes the mediator's flows and two slider models to the bindings. initVm
 * runs once: it snapshots and disables the track, then starts collectors that recompute the
 * selection range and labels on the main thread. The range slider reads selectionStartMs and
 * selectionEndMs through its providers, and its listener writes them back. The volume slider takes
 * a snapshot when a drag starts and writes the value when it stops.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.audio

import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import app.ui.RangeSliderViewModel
import app.ui.SliderViewModel
import app.spectrum.visual.AudioItem
import audio.AudioEditState
import overlay.Track
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import editaudio.ObserveSuspend

class EditAudioVm (
    val pl: AppController,
    @JvmField
    val mediator: AudioEditState,
) : ViewModel() {

    /** The app controller under the name that the volume page's binding reads; closes the editor. */
    @JvmField
    val mainVm = pl

    /**
     * Copies the track's stored range into the selection, but only while the status is Selected.
     * An end of 0 means up to the song's end. Example with a duration of 180000: start 30000 and
     * end 0 give 30000..180000, while start 200000 and end 0 give an empty range that falls back
     * to 0..180000.
     */
    fun applySelectionRange() {
        if (selectionState.value == AudioEditState.ExportStatus.Selected) {
            val range = mediator.trackState?.audioTrack ?: return
            selectionStartMs = range.startMs
            selectionEndMs = if (range.endMs == 0L || range.endMs > getDurationMs()) {
                getDurationMs()
            } else {
                range.endMs
            }
            if (selectionStartMs >= selectionEndMs) {
                selectionStartMs = 0
                selectionEndMs = getDurationMs()
            }
        }
    }

    fun refreshRangeLabels() {
        // Index 0 and index 1 are the slider's current start and end values.
        updateLabels(rangeSlider.values[0], rangeSlider.values[1])
    }

    fun initVm(trackId: Int) {
        if (!initialized) {
            initialized = true
            // A missing id or a track that is not an AudioItem yields null and takes the else
            // branch.
            val track = pl.adManager.findTrackById(trackId) as? AudioItem
            if (track != null) {
                // The snapshot is taken before the enabled flag changes, so it records the track
                // as it was when editing began.
                track.snapshot = track.createSnapshot()
                // Remember the previous state so it can be restored when leaving
                savedEnabled = track.isEnabled
                // The track stays disabled while editing. The fragment's observeOnce block
                // restores savedEnabled.
                track.isEnabled = false
                pl.adManager.emitChange(track)
            } else {
                Handler(Looper.getMainLooper()).post {
                    mediator.pause()
                }
            }
            // A known duration sets the range slider's bounds.
            viewModelScope.launch { ObserveSuspend(this@EditAudioVm).run() }
            viewModelScope.launch {
                // Work is posted to the main looper because updateLabels is marked @UiThread. A
                // duration change or a status change both recompute the range and then the labels,
                // in that order.
                durationState.collect {
                    Handler(Looper.getMainLooper()).post {
                        applySelectionRange()
                        refreshRangeLabels()
                    }
                }
            }
            viewModelScope.launch {
                selectionState.collect {
                    Handler(Looper.getMainLooper()).post {
                        applySelectionRange()
                        refreshRangeLabels()
                    }
                }
            }
        }
    }

    /**
     * Guards initVm so that the collectors are launched only once per view model.
     */
    var initialized: Boolean = false

    /** Whether the audio track was enabled before the editor opened. */
    var savedEnabled: Boolean = true

    /**
     * Holds the track snapshot from the start of a volume drag and is cleared when the drag stops.
     */
    var pendingEdit: Track? = null

    /**
     * The selection in milliseconds. applySelectionRange and onRangeChanged write it, and the
     * range slider's providers read it.
     */
    var selectionStartMs: Long = 0
    var selectionEndMs: Long = 0

    /**
     * The song's length in milliseconds, the unit of the range.
     */
    fun getDurationMs(): Long = mediator.mediaDuration.value

    @UiThread
    fun updateLabels(start: Float, end: Float) {
        // Outside the Selected status the labels keep their previous text.
        if (selectionState.value == AudioEditState.ExportStatus.Selected) {
            startLabel.value = start.toLong().formatTime()
            endLabel.value = end.toLong().formatTime()
            // Both ends are truncated to Long before subtracting. For example, 1000.9 to 5000.5
            // gives 4000, shown as 0:04.0.
            lengthLabel.value = (end.toLong() - start.toLong()).formatTime()
        }
    }

    @JvmField
    val isPlayingFlow = MutableStateFlow(false)
    @JvmField
    val isSeekingFlow = MutableStateFlow(false)
    /**
     * selectionState, trackState and status are the same mediator.status flow under different
     * names.
     */
    @JvmField
    val selectionState = mediator.status
    @JvmField
    val trackState = mediator.status

    @JvmField
    val durationState = mediator.mediaDuration
    @JvmField
    val positionState = mediator.position
    val loadState = mediator.isLoading
    /** Export status of the loaded song, as the edit screen shows it. */
    @JvmField
    val status = mediator.status
    /** The message the edit screen shows while the song could not be read; empty otherwise. */
    @JvmField
    val errorMessage: StateFlow<String> = mediator.status
        .map { if (it == AudioEditState.ExportStatus.Error) pl.getStringRes(R.string.media_file_error_message) else "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /** Media path of the edited audio track, from which the card loads its cover. */
    @JvmField
    val coverPath: StateFlow<String> = mediator.audio
        .map { it?.audioTrack?.mediaPath ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /** The app controller, which the audio screens navigate and close through. */
    @JvmField
    val navigator: AppController = pl
    @JvmField
    val editor: AppController = pl
    @JvmField
    val playerState: AppController = pl
    @JvmField
    val volumeSlider = SliderViewModel(
        title = pl.getStringRes(R.string.volume),
        minValue = -1.0f,
        maxValue = 1.0f,
        step = 0.01f,
        initialValue = 0.0f,
        valueOffset = 1.0f,
        valueProvider = { mediator.trackState?.volume ?: 0.0f },
        onValueChange = { },
        onDragFinished = {
            Handler(Looper.getMainLooper()).post {
                mediator.trackState?.volume = 1.0f
            }
        },
        labelFormat = "%.2f",
        listener = object : SliderViewModel.SliderListener {
            override fun onDragStart() {
                Handler(Looper.getMainLooper()).post {
                    // The state before the drag is captured, so the drag counts as one change.
                    pendingEdit = mediator.trackState?.createSnapshot()
                }
            }

            // The dragged value is applied only when the drag stops, and then the pending snapshot
            // is dropped.
            override fun onDragStop(value: Float) {
                Handler(Looper.getMainLooper()).post {
                    mediator.trackState?.volume = value
                    pendingEdit = null
                }
            }
        },
    )
    @JvmField
    val startLabel = MutableStateFlow("")
    @JvmField
    val endLabel = MutableStateFlow("")
    @JvmField
    val lengthLabel = MutableStateFlow("")
    /**
     * Slider values are milliseconds stored as floats, so a step of 100 moves by a tenth of a
     * second and the minimum gap is one second. The selection providers supply the thumb
     * positions, and dragging only updates the labels until the values are committed.
     */
    @JvmField
    val rangeSlider: RangeSliderViewModel = RangeSliderViewModel(
        titleText = "",
        maxBound = Float.MAX_VALUE,
        stepSize = 100f,
        minGap = 1000f,
        initialRange = listOf(0f, Float.MAX_VALUE),
        startValueProvider = { selectionStartMs.toFloat() },
        onValuesChange = { start, end -> updateLabels(start, end) },
        endValueProvider = { selectionEndMs.toFloat() },
        onValuesCommit = { start, end -> UpdateSelectionRange(this, start, end)() },
        onReset = { _, _ ->
            Handler(Looper.getMainLooper()).post {
                refreshRangeLabels()
            }
        },
        listener = object : RangeSliderViewModel.RangeSliderListener {
            override fun onRangeChanged(start: Float, end: Float) {
                Handler(Looper.getMainLooper()).post {
                    // toLong truncates, so 12345.9 becomes 12345.
                    selectionStartMs = start.toLong()
                    selectionEndMs = end.toLong()
                }
            }

            override fun onThumbFocused(thumbIndex: Int) {
                Handler(Looper.getMainLooper()).post {
                    // Snaps the focused thumb to the playback position. With position 45000 and a
                    // focused end thumb, the values become the current start and 45000.
                    when (thumbIndex) {
                        0 -> { // start
                            rangeSlider.updateValues(positionState.value.toFloat(), rangeSlider.values[1])
                        }
                        else -> { // end
                            rangeSlider.updateValues(rangeSlider.values[0], positionState.value.toFloat())
                        }
                    }
                }
            }
        },
        startContentDescription = pl.getStringRes(R.string.move_start_position_backwards),
        endContentDescription = pl.getStringRes(R.string.move_end_position_backwards),
        startHint = pl.getStringRes(R.string.move_start_position_forwards),
        endHint = pl.getStringRes(R.string.move_end_position_forwards),
    ).apply {
        // The slider starts with both thumbs hidden and input disabled.
        startVisible.value = false
        endVisible.value = false
        enabled.value = false
    }

    @JvmField
    val canUndoFlow = MutableStateFlow(false)
    @JvmField
    val canRedoFlow = MutableStateFlow(true)

    companion object {
        fun Long.formatTime(): String {
            // Prints minutes, seconds padded to two digits, and tenths of a second. For example,
            // 83456 gives 1, 23 and 4, so "1:23.4".
            return String.format("%d:%02d.%d", this / 60000, this / 1000 % 60, this % 1000 / 100)
        }
    }
}
