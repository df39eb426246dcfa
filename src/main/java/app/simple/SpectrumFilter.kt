/*
 * Passes each SpectrumVisual emission on to the wrapped collector and silently drops every other
 * value, null included.
 */
package app.simple

import app.spectrum.visual.SpectrumVisual
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only SpectrumVisual objects.
 */
class SpectrumFilter(
    private val upstream: FlowCollector<SpectrumVisual>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is SpectrumVisual) {
            upstream.emit(value)
        }
    }
}
