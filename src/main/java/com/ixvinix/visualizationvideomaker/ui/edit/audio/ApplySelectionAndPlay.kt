package com.ixvinix.visualizationvideomaker.ui.edit.audio

import kotlin.math.min

/**
 * Applies the selected range like [UpdateSelectionRange], then sets the
 * redo flag and clears the playing / seeking flags.
 */
class ApplySelectionAndPlay(

    private val vm: EditAudioVm,
    private val start: Float,
    private val end: Float
) : () -> Unit {

    override fun invoke() {
        vm.selectionStartMs = start.toLong()
        vm.selectionEndMs = end.toLong()
        vm.mediator.trackState?.setTimeRange(
            start.toLong(), min(end.toLong(), vm.getDurationMs())
        )

        vm.updateLabels(start, end)

        // Same range steps as UpdateSelectionRange, but this one ends with redo enabled and both
        // play flags off.
        vm.canRedoFlow.value = true
        vm.isPlayingFlow.value = false
        vm.isSeekingFlow.value = false
    }
}
