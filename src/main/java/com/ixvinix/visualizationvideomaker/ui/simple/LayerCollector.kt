package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.FlowCollector

// Refreshes the arrow pad label whenever a layer update arrives
internal class LayerCollector(private val vm: SimpleEditBgImagePositionVm): FlowCollector<ImageEditor> {
    /**
     * The emitted editor is ignored; only the label is refreshed from the current layer.
     */
    override suspend fun emit(value: ImageEditor) {
        vm.arrowPadState.updateLabel()
    }
}
