package com.ixvinix.visualizationvideomaker.ui.simple

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores the emitted value and only tells the view model to rebuild its caption list.
 */
class CaptionCollector<T>(private val vm: SimpleEditCaptionVm) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        vm.refreshCaptions()
    }
}
