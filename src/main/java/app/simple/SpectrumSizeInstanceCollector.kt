package app.simple

import app.spectrum.visual.SpectrumVisual
import kotlinx.coroutines.flow.FlowCollector

class SpectrumSizeInstanceCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Drops any value that is not a SpectrumVisual instead of failing.
		if (value is SpectrumVisual) {
			collector.emit(value)
		}
	}
}
