/*
 * Applies each non-null aspect flag to sizeEditor when it differs, and mirrors it as the pad's
 * selected menu state.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import kotlinx.coroutines.flow.FlowCollector

class SizeVmKeepAspectCollector(private val vm: SimpleEditBgImageSizeVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (vm.sizeEditor.imageTrack.keepAspectRatio != value) vm.sizeEditor.setKeepAspectRatio(value)
        vm.sizeArrowPad.selectedItem.value = value
    }
}
