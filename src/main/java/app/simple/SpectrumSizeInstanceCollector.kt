/*
 * Narrows an untyped flow to SpectrumVisual values and drops everything else, null included,
 * before handing them on.
 */
package app.simple

import app.spectrum.visual.SpectrumVisual
import kotlinx.coroutines.flow.FlowCollector

class SpectrumSizeInstanceCollector(
    private val collector: FlowCollector<SpectrumVisual>
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (value is SpectrumVisual) {
			collector.emit(value)
		}
	}
}
