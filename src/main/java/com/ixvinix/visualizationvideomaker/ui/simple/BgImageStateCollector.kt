/*
 * Syncs the view model's image path and enabled flag from each emitted editor, refreshing only
 * when the path changes.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

class BgImageStateCollector(private val vm: SimpleEditBgImageVm) : FlowCollector<ImageEditor> {
    override suspend fun emit(value: ImageEditor) {
        if (vm.imagePath != value.imageTrack.mediaPath) {
            vm.imagePath = value.imageTrack.mediaPath
            vm.refreshState()
        }

        // Setting enabledFlow makes BgImageEnabledCollector copy the flag into vm.editor.
        if (vm.enabledFlow.value != value.isEnabled)
            vm.enabledFlow.value = value.isEnabled
    }
}
