/*
 * Narrows an untyped flow to ImageEditor values; matches go to the wrapped collector, others are
 * dropped.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageInstanceCollector(
    val collector: FlowCollector<ImageEditor>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageEditor) collector.emit(value)
    }
}
