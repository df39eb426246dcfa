/*
 * A true value first calls clearOtherFlags with hasEffect2 and then sets vintageFilter to 1; false
 * only sets it to 0.
 */
package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

class InitStep8Collector(private val vm: EditImageVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.clearOtherFlags(vm.hasEffect2)
        }
        vm.editor.vintageFilter = if (value) 1f else 0f
    }
}
