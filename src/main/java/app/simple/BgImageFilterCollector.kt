package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

// Passes only ImageEditor values on to the downstream collector
class BgImageFilterCollector<T>(
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values of other types are dropped without being passed on.
        if (value is ImageEditor) {
            downstream.emit(value)
        }
    }
}
