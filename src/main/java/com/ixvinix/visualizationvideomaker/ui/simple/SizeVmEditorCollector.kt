/*
 * On each emitted editor, copies sizeEditor's aspect lock into keepAspectRatio and refreshes the
 * pad label; the emitted value itself is unused.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

class SizeVmEditorCollector(private val vm: SimpleEditBgImageSizeVm) : FlowCollector<ImageEditor> {
    override suspend fun emit(value: ImageEditor) {
        vm.keepAspectRatio.value = vm.sizeEditor.imageTrack.keepAspectRatio
        vm.sizeArrowPad.updateLabel()
    }
}
