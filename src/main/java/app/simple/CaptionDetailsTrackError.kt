package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm

class CaptionDetailsTrackError(private val viewModel: SimpleEditCaptionDetailsVm) : () -> Unit {
	override operator fun invoke() {
		// Reports the error first, then clears the loading state so the UI does not stay stuck.
		viewModel.appContainer.reportError("Track error")
		viewModel.appContainer.setLoading(false)
	}
}
