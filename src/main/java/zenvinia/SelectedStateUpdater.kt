/*
 * Reloads the visuals, then sets audioSelected to true when the export status is Selected or
 * SampleAudio, and to false otherwise.
 */
package zenvinia

import audio.AudioEditState
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm

class SelectedStateUpdater(private val vm: ZenviNiaVm) {
    suspend fun run() {
        vm.repository.visuals.reload()
        val info = vm.audioState
        val isSelected =
            info.status.value == AudioEditState.ExportStatus.Selected
                    || info.status.value == AudioEditState.ExportStatus.SampleAudio
        vm.audioSelected.value = isSelected
    }
}
