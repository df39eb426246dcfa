/*
 * Ignores the emitted caption and asks the caption list view model to rebuild its whole list.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import app.spectrum.visual.CaptionItem
import kotlinx.coroutines.flow.FlowCollector

class CaptionCollector(private val vm: SimpleEditCaptionVm) : FlowCollector<CaptionItem> {
    override suspend fun emit(value: CaptionItem) {
        vm.refreshCaptions()
    }
}
