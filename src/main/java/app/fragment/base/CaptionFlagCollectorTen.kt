/*
 * Mirrors alignedCenterState into captionStyle.hasOutline2 through a single sink created with the
 * collector; each emitted value replaces the flag outright.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

class CaptionFlagCollectorTen(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkTen(captionVm)
    suspend fun collect() {
        captionVm.alignedCenterState.collect(sink)
    }
    private class CaptionFlagSinkTen(private val captionVm: EditCaptionVm): FlowCollector<Boolean> {
        /**
         * The value is non-null, so no emission is skipped, unlike the nullable alignment sinks.
         */
        override suspend fun emit(value: Boolean) {
            captionVm.captionStyle.hasOutline2 = value
        }
    }
}
