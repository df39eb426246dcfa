/*
 * Turns the hasEffect5 flag into the editor's binary filter strength: 1f when true, 0f when false.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep11 ラムダ
internal class EditImageInitializeStep11Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // clearOtherFlags runs only on true, and before the filter is set.
        if (value)
            parent.clearOtherFlags(parent.hasEffect5)
        parent.editor.binaryFilter = if (value) 1f else 0f
    }
}
