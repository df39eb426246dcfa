/*
 * Turns the hasEffect4 flag into the editor's grayscale filter strength: 1f when true, 0f when
 * false.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep10 ラムダ
internal class EditImageInitializeStep10Collector(
    private val parent: EditImageVm
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only enabling clears the other flags; a false value leaves them untouched.
        if (value)
            parent.clearOtherFlags(parent.hasEffect4)
        parent.editor.grayscaleFilter = if (value) 1f else 0f
    }
}
