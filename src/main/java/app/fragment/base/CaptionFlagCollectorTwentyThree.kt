/*
 * Mirrors italicState into captionStyle.flipY: collect routes each emission to a sink built once
 * per collector, and every value overwrites the flag.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionFlagCollectorTwentyThree(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkTwentyThree(captionVm)
    suspend fun collect() {
        captionVm.italicState.collect(sink)
    }
    private class CaptionFlagSinkTwentyThree(private val captionVm: EditCaptionVm): FlowCollector<Boolean> {
        /**
         * False clears the flag as readily as true sets it; nothing here filters values.
         */
        override suspend fun emit(value: Boolean) {
            captionVm.captionStyle.flipY = value
        }
    }
}
