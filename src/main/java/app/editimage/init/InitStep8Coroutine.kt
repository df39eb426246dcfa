/*
 * Collects hasEffect2 with nulls dropped through InitStep8Collector, suspending until the flow
 * completes.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

suspend fun initStep8(vm: EditImageVm) {
    vm.hasEffect2.filterNotNull().collect(InitStep8Collector(vm))
}
