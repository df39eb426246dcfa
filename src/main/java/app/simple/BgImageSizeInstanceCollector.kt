/*
 * Passes ImageEditor instances through to the wrapped collector and ignores null or anything else
 * it receives.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageSizeInstanceCollector(
    val collector: FlowCollector<ImageEditor>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageEditor) collector.emit(value)
    }
}
