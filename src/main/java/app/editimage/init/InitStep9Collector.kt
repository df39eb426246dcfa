/*
 * A true value first calls clearOtherFlags with hasEffect3 and then sets invertFilter to 1; false
 * only sets it to 0.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

class InitStep9Collector(private val vm: EditImageVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.clearOtherFlags(vm.hasEffect3)
        }
        vm.editor.invertFilter = if (value) 1f else 0f
    }
}
