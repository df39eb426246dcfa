/*
 * A no-argument function object that, when invoked, navigates the player controller to the
 * save/load destination without arguments.
 */
package app.player

import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm

/**
 * Runs once the player's screenshot has been written (tmp_screenshot.jpg, the thumbnail that a
 * saved project takes): opens the save screen.
 */
class ScreenshotCallback(private val vm: PlayerVm) : () -> Unit {
    override fun invoke() {
        vm.pl.navigate(R.id.action_to_save_load, null, null)
    }
}
