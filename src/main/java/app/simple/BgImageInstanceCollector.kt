package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwards only ImageEditor values and drops all other types.
        if (value is ImageEditor) collector.emit(value)
    }
}
