package com.ixvinix.visualizationvideomaker.ui.edit.audio

/**
 * Sets the track volume to 0 and pushes the change to the edit history.
 */
class ClearPendingEdit(

    private val vm: EditAudioVm
) : () -> Unit {

    override fun invoke() {
        vm.mediator.track.volume = 0.0f
        // Captured after the volume is zeroed, so the history entry already holds volume 0.
        val edit = vm.mediator.history.capture()
        vm.pendingEdit = edit
        vm.mediator.pushEdit(
            edit,
            0.0f
        )
        // Cleared right after the push so the next CapturePendingEdit takes a fresh capture.
        vm.pendingEdit = null
    }
}
