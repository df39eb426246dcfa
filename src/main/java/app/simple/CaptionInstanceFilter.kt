/*
 * Passes each CaptionItem emission on to the wrapped collector and silently drops every other
 * value, null included.
 */
package app.simple

import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only CaptionItem objects.
 */
class CaptionInstanceFilter(
    private val upstream: FlowCollector<CaptionItem>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CaptionItem) {
            upstream.emit(value)
        }
    }
}
