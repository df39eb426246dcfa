/*
 * Wraps a downstream collector and passes on only spectrum visuals whose track matches the track
 * of the view model's bars.
 */
package app.simple

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm
import kotlinx.coroutines.flow.FlowCollector

internal class SpectrumPositionFilterCollector<T>(
	private val collector: FlowCollector<T>,
	private val viewModel: SimpleZenviNiaPositionVm
) : FlowCollector<T> {
	/**
	 * Every value must be a SpectrumVisual, or the cast throws ClassCastException; the compared ID
	 * is reread on each emit.
	 */
	override suspend fun emit(value: T) {
		// ViewModelのトラックIDと一致する値だけを下流へ流す
		if ((value as SpectrumVisual).track.id == viewModel.bars.track.id) {
			collector.emit(value)
		}
	}
}
