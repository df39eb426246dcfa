/*
 * Copies each flippedX value straight onto editor.flipX, with no change check, so a repeated value
 * is assigned again.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep13 ラムダ
internal class EditImageInitializeStep13Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        parent.editor.flipX = value
    }
}
