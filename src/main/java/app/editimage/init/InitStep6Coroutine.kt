/*
 * Collects the bottom-alignment flow with nulls dropped and hands each value to
 * InitStep6Collector; suspends until that flow completes.
 */
package app.editimage.init

import kotlinx.coroutines.flow.filterNotNull
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

suspend fun initStep6(vm: EditImageVm) {
    vm.isAlignBottom.filterNotNull().collect(InitStep6Collector(vm))
}
