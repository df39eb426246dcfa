/*
 * Collects hasEffect3 with nulls dropped through InitStep9Collector, suspending until the flow
 * completes.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

suspend fun initStep9(vm: EditImageVm) {
    vm.hasEffect3.filterNotNull().collect(InitStep9Collector(vm))
}
