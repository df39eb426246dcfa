/*
 * Passes an ImageEditor on to the wrapped collector only when its track id equals the parent's
 * current editor track id; every other editor is dropped silently.
 */
package app.editimage.init

import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep3 filter (同じソースのエディタのみ通す)
internal class EditImageFlowFilter(private val inner: FlowCollector<ImageEditor>, private val parent: EditImageVm) : FlowCollector<ImageEditor> {
    override suspend fun emit(value: ImageEditor) {
        if (value.track.id == parent.editor.track.id)
            inner.emit(value)
    }
}
