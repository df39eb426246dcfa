/*
 * Menu handler: for the show-system-files item only, it flips the system-audio setting and
 * refreshes the picker list.
 */
package app.picker

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm

// アイテム選択時
class ShowSystemFilesToggle(
    private val viewModel: AudioPickerVm
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value != R.id.menu_show_system_files) return
        val vm = viewModel
        vm.settings.showSystemAudio = !vm.settings.showSystemAudio
        vm.refreshListAsync(true)
    }

}
