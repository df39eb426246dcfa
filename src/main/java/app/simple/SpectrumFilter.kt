package app.simple

import app.spectrum.visual.SpectrumVisual
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only SpectrumVisual objects.
 */
class SpectrumFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Values that are not SpectrumVisual are silently dropped; nothing is thrown for other types.
     */
    override suspend fun emit(value: T) {
        if (value is SpectrumVisual) {
            upstream.emit(value)
        }
    }
}
