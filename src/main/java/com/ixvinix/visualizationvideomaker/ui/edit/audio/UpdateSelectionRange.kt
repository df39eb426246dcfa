package com.ixvinix.visualizationvideomaker.ui.edit.audio

import kotlin.math.min

/**
 * Stores the selected range, applies it to the track (end capped at the
 * duration) and updates the labels.
 */
class UpdateSelectionRange(

    private val vm: EditAudioVm,
    private val start: Float,
    private val end: Float
) : () -> Unit {

    override fun invoke() {
        // toLong truncates toward zero, e.g. 1500.9f becomes 1500.
        vm.selectionStartMs = start.toLong()
        vm.selectionEndMs = end.toLong()  // stored uncapped

        // The track gets the end capped by getDurationMs(), while the vm keeps the raw end
        // and the labels get the unconverted floats.
        vm.mediator.trackState?.setTimeRange(
            start.toLong(), min(end.toLong(), vm.getDurationMs())
        )

        vm.updateLabels(start, end)
    }
}
