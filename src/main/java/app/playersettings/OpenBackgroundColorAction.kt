/*
 * Action that navigates from player settings to the background color fragment, with no arguments
 * or navigation options.
 */
package app.playersettings

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm

class OpenBackgroundColorAction(
    private val viewModel: PlayerSettingsVm
) : () -> Unit {
    override fun invoke() {
        viewModel.appController.navigate(
            R.id.action_to_background_color_fragment, null, null
        )
    }
}
