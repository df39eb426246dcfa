/*
 * Applies a background color preset chosen by ordinal. An ordinal with no match does nothing.
 */
package app.playersettings

import app.track.ColorPreset
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm

class ApplyOptionSelectionAction(
    private val viewModel: PlayerSettingsVm
) : (Int) -> Unit {
    override fun invoke(ordinal: Int) {
        val selected = ColorPreset.all().find { it.ordinal == ordinal }
        if (selected != null) {
            // Custom has no fixed color, so it opens the background color screen without
            // committing. Any other preset sets its color and commits.
            if (selected == ColorPreset.Custom) {
                OpenBackgroundColorAction(viewModel).invoke()
            } else {
                viewModel.trackRepository.setBackgroundColor(selected.colorValue())
                viewModel.commit()
            }
        }
    }
}
