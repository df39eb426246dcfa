package com.ixvinix.visualizationvideomaker.ui.edit.audio

import androidx.annotation.UiThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.xk
import com.ixvinix.visualizationvideomaker.R
import app.ui.RangeSliderViewModel
import app.ui.SliderViewModel
import app.spectrum.visual.AudioTrack
import ie.AudioEditState
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import audioplayer.SeekHandle

class EditAudioVm (
    val pl: AppController,
    val mediator: AudioEditState,
) : ViewModel() {

    /**
     * Only acts while the status is Selected. An end of 0 or one past the duration means the whole
     * track; an empty or inverted range falls back to the full length.
     */
    fun applySelectionRange() {
        if (selectionState.value == AudioEditState.ExportStatus.Selected) {
            selectionStartMs = mediator.audioTrack.getPlaybackRange().startMs
            // getDurationSeconds divides milliseconds by 1000, so this clamp compares the end
            // against a value in seconds.
            selectionEndMs = if (mediator.audioTrack.getPlaybackRange().endMs == 0L || mediator.audioTrack.getPlaybackRange().endMs > getDurationSeconds()) {
                getDurationSeconds()
            } else {
                mediator.audioTrack.getPlaybackRange().endMs
            }
            if (selectionStartMs >= selectionEndMs) {
                selectionStartMs = 0
                selectionEndMs = getDurationSeconds()
            }
        }
    }

    fun refreshRangeLabels() {
        // Assumes the slider holds exactly two values, start then end.
        updateLabels(rangeSlider.values[0], rangeSlider.values[1])
    }

    fun initVm(trackId: Int) {
        // The view model outlives recreated views, so setup and the collectors below run only
        // once.
        if (!initialized) {
            initialized = true
            val track = pl.trackList.findTrack(trackId) as? AudioTrack
            if (track != null) {
                track.prepareEdit()
                track.setTime(pl.player.currentTime())
                // Remember the previous state so it can be restored when leaving
                track.savedEnabled = track.isEnabled()
                // Disabled while editing; EditAudio0Fragment restores savedEnabled on leaving.
                track.setEnabled(false)
                pl.trackList.update(track)
            } else {
                xk.y {
                    pl.pause(true)
                }
            }
            // Each time the duration or the selection status changes, the range is reclamped and
            // the labels redrawn.
            viewModelScope.launch {
                durationState.collect {
                    xk.y {
                        applySelectionRange()
                        refreshRangeLabels()
                    }
                }
            }
            viewModelScope.launch {
                selectionState.collect {
                    xk.y {
                        applySelectionRange()
                        refreshRangeLabels()
                    }
                }
            }
        }
    }

    var initialized: Boolean = false

    var pendingEdit: SeekHandle? = null

    var selectionStartMs: Long = 0
    var selectionEndMs: Long = 0

    /**
     * mediaDuration is divided by 1000, so 90500 becomes 90.
     */
    fun getDurationSeconds(): Long = (mediator.mediaDuration.value / 1000)

    @UiThread
    fun updateLabels(start: Float, end: Float) {
        // Labels are left as they were unless the status is Selected.
        if (selectionState.value == AudioEditState.ExportStatus.Selected) {
            startLabel.value = start.toLong().formatTime()
            endLabel.value = end.toLong().formatTime()
            lengthLabel.value = (end.toLong() - start.toLong()).formatTime()
        }
    }

    val isPlayingFlow = MutableStateFlow(false)
    val isSeekingFlow = MutableStateFlow(false)
    val selectionState = mediator.status
    val trackState = mediator.trackState

    val durationState = mediator.durationState
    val positionState = mediator.positionState
    val loadState = mediator.loadState
    val volumeSlider = SliderViewModel(
        label = pl.getStringRes(R.string.volume),
        valueFrom = -1.0f,
        valueTo = 1.0f,
        step = 0.01f,
        weight = 0.0f,
        valueDivisionDefault = 1.0f,
        currentValue = { mediator.audioTrack.volume },
        valueSetter = { },
        onResetClick = {
            xk.y {
                // Reset sets 1.0 directly on the track and, unlike a drag, commits no snapshot.
                mediator.audioTrack.volume = 1.0f
            }
        },
        labelFormat = "%.2f",
        listener = object : SliderViewModel.SliderListener {
            override fun onStartTrackingTouch() {
                xk.y {
                    // The state before the drag is captured so commitVolume can record the change
                    // as one step.
                    pendingEdit = mediator.createSnapshot()
                }
            }

            override fun onStopTrackingTouch(value: Float) {
                xk.y {
                    mediator.audioTrack.volume = value
                    mediator.commitVolume(pendingEdit, value)
                    // Cleared so the next drag starts from a fresh snapshot.
                    pendingEdit = null
                }
            }
        },
    )
    val startLabel = MutableStateFlow("")
    val endLabel = MutableStateFlow("")
    val lengthLabel = MutableStateFlow("")
    /**
     * Starts with a Float.MAX_VALUE ceiling and is hidden and disabled until something else shows
     * and enables it.
     */
    val rangeSlider = RangeSliderViewModel(
        label = "",
        valueTo = Float.MAX_VALUE,
        stepSize = 100,
        weight = 1000f,
        values = listOf(0f, Float.MAX_VALUE),
        start = { selectionStartMs.toFloat() },
        startLabelSetter = { start, end -> updateLabels(start, end) },
        end = { selectionEndMs.toFloat() },
        endLabelSetter = { start, end -> updateLabels(start, end) },
        onChangeValues = { _, _ ->
            xk.y {
                refreshRangeLabels()
            }
        },
        listener = object : RangeSliderViewModel.RangeSliderListener {
            override fun onValuesCommitted(start: Float, end: Float) {
                xk.y {
                    // Committed floats are truncated to whole milliseconds.
                    selectionStartMs = start.toLong()
                    selectionEndMs = end.toLong()
                }
            }

            override fun onFocusThumb(thumbIndex: Int) {
                xk.y {
                    when (thumbIndex) {
                        0 -> { // start
                            // Focusing a thumb snaps it to the current playback position; index 0
                            // is the start and any other index the end.
                            rangeSlider.setStartValue(positionState.value.toFloat())
                        }
                        else -> { // end
                            rangeSlider.setEndValue(positionState.value.toFloat())
                        }
                    }
                }
            }
        },
        moveStartBackwardsDesc = pl.getStringRes(R.string.move_start_position_backwards),
        moveStartForwardsDesc = pl.getStringRes(R.string.move_start_position_forwards),
        moveEndBackwardsDesc = pl.getStringRes(R.string.move_end_position_backwards),
        moveEndForwardsDesc = pl.getStringRes(R.string.move_end_position_forwards),
    ).apply {
        startVisible.value = false
        endVisible.value = false
        enabled.value = false
    }

    val canUndoFlow = MutableStateFlow(false)
    /**
     * Redo starts as true while undo starts as false.
     */
    val canRedoFlow = MutableStateFlow(true)

    companion object {
        fun Long.formatTime(): String {
            // Milliseconds to m:ss.t, where t is tenths; 83456 gives "1:23.4". Minutes are not
            // wrapped into hours.
            return String.format("%d:%02d.%d", this / 60000, this / 1000 % 60, this % 1000 / 100)
        }
    }
}
