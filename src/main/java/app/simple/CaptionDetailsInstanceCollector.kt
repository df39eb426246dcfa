package app.simple

import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.FlowCollector

internal class CaptionDetailsInstanceCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Drops any value that is not a CaptionItem instead of failing.
		if (value is CaptionItem) {
			collector.emit(value)
		}
	}
}
