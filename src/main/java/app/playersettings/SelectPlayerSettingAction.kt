/*
 * Maps a selected ordinal to an AspectRatio and sets it on the first track that is an
 * OptionEditor, then commits.
 */
package app.playersettings

import app.media.AspectRatio
import app.spectrum.visual.OptionEditor
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm

class SelectPlayerSettingAction(private val viewModel: PlayerSettingsVm) : (Int) -> Unit {
    override fun invoke(ordinal: Int) {
        val selected = AspectRatio.all().find { it.ordinal == ordinal }
        if (selected != null) {
            // With no OptionEditor track the assignment is skipped, but commit still runs.
            viewModel.trackRepository.tracksFlow.value.firstNotNullOfOrNull {
                it as? OptionEditor
            }?.aspectRatio = selected
            viewModel.commit()
        }
    }
}
