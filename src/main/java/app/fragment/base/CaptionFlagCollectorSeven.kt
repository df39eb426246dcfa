/*
 * Mirrors isAlignedLeftState into captionStyle.hasOutline1: collect drives the flow into one
 * reused sink, and every emission, true or false, overwrites the flag.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionFlagCollectorSeven(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkSeven(captionVm)
    /**
     * Suspends the caller until the flow completes or its coroutine is cancelled.
     */
    suspend fun collect() {
        captionVm.isAlignedLeftState.collect(sink)
    }
    private class CaptionFlagSinkSeven(private val captionVm: EditCaptionVm): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            captionVm.captionStyle.hasOutline1 = value
        }
    }
}
