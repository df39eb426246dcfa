/*
 * Narrows an untyped flow to CaptionItem values and drops everything else, null included, before
 * handing them on.
 */
package app.simple

import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.FlowCollector

class CaptionPositionInstanceCollector(
    private val collector: FlowCollector<CaptionItem>
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (value is CaptionItem) {
			collector.emit(value)
		}
	}
}
