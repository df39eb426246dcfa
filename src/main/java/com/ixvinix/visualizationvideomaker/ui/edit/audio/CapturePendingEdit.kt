package com.ixvinix.visualizationvideomaker.ui.edit.audio

/**
 * Captures the state before an edit, once, until the pending edit is consumed.
 */
class CapturePendingEdit(

    private val vm: EditAudioVm
) : () -> Unit {

    override fun invoke() {
        // Keeps only the first capture; later calls do nothing until pendingEdit is reset to null.
        if (vm.pendingEdit == null) vm.pendingEdit = vm.mediator.trackState?.createSnapshot()
    }
}
