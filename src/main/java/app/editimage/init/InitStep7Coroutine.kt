/*
 * Collects hasEffect1 with nulls dropped through InitStep7Collector, suspending until the flow
 * completes.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

suspend fun initStep7(vm: EditImageVm) {
    vm.hasEffect1.filterNotNull().collect(InitStep7Collector(vm))
}
