/*
 * When isAlignTop is true, sets alignmentIndex and editor.colorBalanceMode both to 0; a false
 * value changes nothing.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep4 ラムダ
internal class EditImageInitializeStep4Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            parent.alignmentIndex.value = 0
            parent.editor.colorBalanceMode = 0
        }
    }
}
