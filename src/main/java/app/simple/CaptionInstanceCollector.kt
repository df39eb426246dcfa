/*
 * Narrows an untyped flow to CaptionItem values; matches reach the wrapped collector, the rest are
 * dropped.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionInstanceCollector(
    val collector: FlowCollector<CaptionItem>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CaptionItem) collector.emit(value)
    }
}
