/*
 * Wraps a downstream collector and passes on only caption items whose track matches the track in
 * the view model's captionDetails.
 */
package app.simple

import app.spectrum.visual.CaptionItem
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionDetailsFilterCollector<T>(
	private val collector: FlowCollector<T>,
	private val viewModel: SimpleEditCaptionDetailsVm
) : FlowCollector<T> {
	/**
	 * Every value must be a CaptionItem, or the cast throws ClassCastException; the track ID is
	 * read from the view model again on each emit.
	 */
	override suspend fun emit(value: T) {
		// ViewModelのトラックIDと一致する値だけを下流へ流す
		if ((value as CaptionItem).track.id == viewModel.captionDetails.track.id) {
			collector.emit(value)
		}
	}
}
