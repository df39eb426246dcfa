package app.simple

import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only CaptionItem objects.
 */
class CaptionInstanceFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Non-CaptionItem values are dropped without error, unlike the track filters that cast first.
     */
    override suspend fun emit(value: T) {
        if (value is CaptionItem) {
            upstream.emit(value)
        }
    }
}
