/*
 * Rebinds the view model to the video track's editor whenever an editor that differs from the
 * current one is emitted.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

class BgImageEditorCollector(private val vm: SimpleEditBgImageVm) : FlowCollector<ImageEditor?> {
    override suspend fun emit(value: ImageEditor?) {
        if (value != vm.editor) {
            // Stores findVideoTrack's fresh result rather than value; a null result keeps the old
            // editor.
            vm.pl.adManager.findVideoTrack()?.let { vm.editor = it }
            vm.imagePath = vm.editor.imageTrack.mediaPath
            vm.refreshState()
        }
    }
}
