package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.SpectrumVisual

// Passes only SpectrumVisual values on to the downstream collector
class FilterIsInstanceCollector<T>(
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values of any other type are dropped silently.
        if (value is SpectrumVisual) {
            downstream.emit(value)
        }
    }
}
