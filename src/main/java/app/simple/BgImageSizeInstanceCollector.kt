package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor

class BgImageSizeInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only ImageEditor values are forwarded; everything else is dropped silently.
        if (value is ImageEditor) collector.emit(value)
    }
}
