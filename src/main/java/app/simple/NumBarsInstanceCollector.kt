package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.SpectrumVisual

class NumBarsInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwards only SpectrumVisual values; all other types are dropped.
        if (value is SpectrumVisual) collector.emit(value)
    }
}
