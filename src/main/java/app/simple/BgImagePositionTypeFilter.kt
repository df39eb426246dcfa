/*
 * Passes each ImageEditor emission on to the wrapped collector and silently drops every other
 * value, null included.
 */
package app.simple

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only ImageEditor objects.
 */
class BgImagePositionTypeFilter(
    private val upstream: FlowCollector<ImageEditor>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ImageEditor) {
            upstream.emit(value)
        }
    }
}
