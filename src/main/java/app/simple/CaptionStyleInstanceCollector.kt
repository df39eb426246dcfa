/*
 * Forwards only CaptionItem emissions to the wrapped collector, skipping null and values of any
 * other type.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionStyleInstanceCollector(
    val collector: FlowCollector<CaptionItem>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CaptionItem) collector.emit(value)
    }
}
