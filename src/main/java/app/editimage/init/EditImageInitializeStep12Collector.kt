/*
 * Keeps the editor's keep-aspect-ratio setting in step with the hasAlpha flag, then mirrors the
 * track's value into sizeArrowPad's selected item.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep12 ラムダ
internal class EditImageInitializeStep12Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The setter and logDimensions run only on a real change, but the pad is updated on every
        // emission.
        if (parent.editor.imageTrack.keepAspectRatio != value) {
            parent.editor.setKeepAspectRatio(value)
            parent.logDimensions()
        }
        parent.sizeArrowPad.selectedItem.value = parent.editor.imageTrack.keepAspectRatio
    }
}
