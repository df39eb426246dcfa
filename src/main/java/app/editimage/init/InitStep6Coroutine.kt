package app.editimage.init

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm

/**
 * Suspends for as long as the flow stays active, so it must run in its own coroutine.
 */
suspend fun initStep6(vm: EditImageVm) {
    vm.isAlignBottom.collect(InitStep6Collector(vm))
}
