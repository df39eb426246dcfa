/*
 * Collects a Boolean flow: each true value sets the alignment index and the editor's color balance
 * mode to 2, and false changes nothing.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

class InitStep6Collector(private val vm: EditImageVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.alignmentIndex.value = 2
            vm.editor.colorBalanceMode = 2
        }
    }
}
