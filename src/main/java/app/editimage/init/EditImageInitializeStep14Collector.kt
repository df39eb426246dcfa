/*
 * Copies each flippedY value straight onto editor.flipY, with no change check, so a repeated value
 * is assigned again.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep14 ラムダ
internal class EditImageInitializeStep14Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        parent.editor.flipY = value
    }
}
