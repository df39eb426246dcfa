/*
 * Maps a selected ordinal to a ResolutionOption, stores it as the rendering quality and commits.
 * An ordinal with no match changes nothing.
 */
package app.playersettings

import app.media.ResolutionOption
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm

class ApplyFormatSelectionAction(
    private val viewModel: PlayerSettingsVm
) : (Int) -> Unit {
    override fun invoke(ordinal: Int) {
        val q = ResolutionOption.all().find { it.ordinal == ordinal }
        if (q != null) {
            viewModel.appSettings.renderingQuality = q
            viewModel.commit()
        }
    }
}
