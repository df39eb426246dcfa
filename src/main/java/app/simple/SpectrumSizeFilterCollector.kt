/*
 * Wraps a downstream collector and passes on only spectrum visuals whose track matches the track
 * in the view model's sizeState.
 */
package app.simple

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm
import kotlinx.coroutines.flow.FlowCollector

class SpectrumSizeFilterCollector<T>(
	private val collector: FlowCollector<T>,
	private val viewModel: SimpleZenviNiaSizeVm
) : FlowCollector<T> {
	/**
	 * Every value must be a SpectrumVisual, or the cast throws ClassCastException; the compared ID
	 * is reread on each emit.
	 */
	override suspend fun emit(value: T) {
		// ViewModelのトラックIDと一致する値だけを下流へ流す
		if ((value as SpectrumVisual).track.id == viewModel.sizeState.track.id) {
			collector.emit(value)
		}
	}
}
