package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-CaptionItem values are filtered out without any error.
        if (value is CaptionItem) collector.emit(value)
    }
}
