/*
 * Mirrors alignedRightState into captionStyle.hasShadow: collect passes every emission to one
 * sink, which writes true and false alike into the style.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionFlagCollectorThirteen(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkThirteen(captionVm)
    /**
     * Returns only when the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        captionVm.alignedRightState.collect(sink)
    }
    private class CaptionFlagSinkThirteen(private val captionVm: EditCaptionVm): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            captionVm.captionStyle.hasShadow = value
        }
    }
}
