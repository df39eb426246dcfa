/*
 * Forwards only SpectrumVisual values to the wrapped collector and silently drops every other
 * emitted value.
 */
package zenvinia

import app.spectrum.visual.SpectrumVisual
import kotlinx.coroutines.flow.FlowCollector

class ZenviNiaFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SpectrumVisual) upstream.emit(value as T)
    }
}
