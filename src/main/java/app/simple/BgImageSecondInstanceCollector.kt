package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageSecondInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not an ImageEditor never reach the wrapped collector.
        if (value is ImageEditor) collector.emit(value)
    }
}
