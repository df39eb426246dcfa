/*
 * When isAlignCenter is true, sets alignmentIndex and editor.colorBalanceMode both to 1; a false
 * value changes nothing.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep5 ラムダ
internal class EditImageInitializeStep5Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            parent.alignmentIndex.value = 1
            parent.editor.colorBalanceMode = 1
        }
    }
}
