package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionStyleInstanceCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not a CaptionItem are dropped silently and never reach the wrapped
        // collector.
        if (value is CaptionItem) collector.emit(value)
    }
}
