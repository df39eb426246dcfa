/*
 * A true value first calls clearOtherFlags with hasEffect1 and then sets sepia to 1; false only
 * sets sepia to 0.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

class InitStep7Collector(private val vm: EditImageVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.clearOtherFlags(vm.hasEffect1)
        }
        vm.editor.sepia = if (value) 1f else 0f
    }
}
