/*
 * Forwards only ImageEditor emissions to the wrapped collector, silently skipping null and every
 * other value type.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageSecondInstanceCollector(
    val collector: FlowCollector<ImageEditor>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageEditor) collector.emit(value)
    }
}
