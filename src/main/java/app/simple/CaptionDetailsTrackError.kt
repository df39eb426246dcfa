package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm

class CaptionDetailsTrackError(private val viewModel: SimpleEditCaptionDetailsVm) : () -> Unit {
	override operator fun invoke() {
		// Reports the error first, then closes the screen so the UI does not stay stuck.
		viewModel.pl.logMessage("Track error")
		viewModel.pl.notifyBooleanEvent(false)
	}
}
