/*
 * Forwards only values that are caption items and drops everything else, so the collectors after
 * it can cast without checking.
 */
package app.fragment.base

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionFilterInstanceCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CaptionItem) {
            downstream.emit(value)
        }
    }
}
