/*
 * Narrows an untyped flow to ImageEditor values; any other value, including null, is dropped and
 * never reaches the wrapped collector.
 */
package app.editimage.init

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep3 filterIsInstance
internal class EditImageTypeFilter(private val inner: FlowCollector<ImageEditor>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageEditor)
            inner.emit(value)
    }
}
