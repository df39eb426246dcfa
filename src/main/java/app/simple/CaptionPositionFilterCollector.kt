/*
 * Wraps a downstream collector and passes on only caption items whose track matches the track in
 * the view model's captionStyle.
 */
package app.simple

import app.spectrum.visual.CaptionItem
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionPositionFilterCollector<T>(
	private val collector: FlowCollector<T>,
	private val vm: SimpleEditCaptionPositionVm
) : FlowCollector<T> {
	/**
	 * Every value must be a CaptionItem, or the cast throws ClassCastException; the compared ID is
	 * read from vm on each emit.
	 */
	override suspend fun emit(value: T) {
		// ViewModelのトラックIDと一致する値だけを下流へ流す
		if ((value as CaptionItem).track.id == vm.captionStyle.track.id) {
			collector.emit(value)
		}
	}
}
