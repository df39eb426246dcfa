package app.drarovan

import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm

/**
 * Starts the encode: App closes the editor, releases the player and starts EncodeService.
 */
class StartEncodeTask(val viewModel: DraroVanVm) : Runnable {
	/**
	 * Context must be the App instance, or the cast throws.
	 */
	override fun run() {
		(viewModel.appController.context as App).cleanUpSession(viewModel.mediator)
	}
}
