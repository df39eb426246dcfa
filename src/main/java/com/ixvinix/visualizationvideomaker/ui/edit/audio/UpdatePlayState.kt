package com.ixvinix.visualizationvideomaker.ui.edit.audio

/**
 * Sets the playing / seeking flags from [mode], clears the redo flag and
 * refreshes the range labels.
 */
class UpdatePlayState(

    private val vm: EditAudioVm,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Mode 0 means playing and 1 means seeking; any other value clears both flags.
        vm.isPlayingFlow.value = mode == 0
        vm.isSeekingFlow.value = mode == 1
        vm.canRedoFlow.value = false

        vm.refreshRangeLabels()
    }
}
