/*
 * Mirrors shadowState into captionStyle.flipX through one sink reused across collect calls; each
 * emitted Boolean replaces the previous flag.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionFlagCollectorTwentyTwo(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkTwentyTwo(captionVm)
    /**
     * Suspends the caller until the flow completes or its coroutine is cancelled.
     */
    suspend fun collect() {
        captionVm.shadowState.collect(sink)
    }
    private class CaptionFlagSinkTwentyTwo(private val captionVm: EditCaptionVm): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            captionVm.captionStyle.flipX = value
        }
    }
}
