/*
 * Forwards only SpectrumVisual emissions to the wrapped collector, dropping null and every other
 * value type.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.SpectrumVisual

class NumBarsInstanceCollector(
    val collector: FlowCollector<SpectrumVisual>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SpectrumVisual) collector.emit(value)
    }
}
