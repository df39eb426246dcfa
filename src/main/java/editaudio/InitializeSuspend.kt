package editaudio

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm
import kotlinx.coroutines.flow.filter
import app.spectrum.visual.AudioItem

class InitializeSuspend(
    private val vm: EditAudioVm
) {
    /**
     * Suspends for as long as the message flow keeps emitting; only audio items of the selected
     * track's kind pass the filter.
     */
    suspend fun run() {
        // Refresh the selection and the sliders when an item of the selected track's kind arrives
        vm.playerState.messageHolder.messages
            .filter { it is AudioItem && it.track.kind == vm.mediator.selection.track.kind }
            .collect {
                // Reapplies the range and labels before the sliders re-read their providers, so
                // the sliders pick up the new values.
                EditAudioVm.applySelectionRange(vm); EditAudioVm.refreshRangeLabels(vm)
                vm.rangeSlider.refreshFromProviders()
                vm.volumeSlider.refreshFromProviders()
            }
    }
}
