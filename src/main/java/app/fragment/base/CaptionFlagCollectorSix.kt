package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies each value from fontStyleState into captionStyle.isItalics, so true and false both
 * overwrite it; null (no value yet) is skipped.
 */
class CaptionFlagCollectorSix(private val captionVm: EditCaptionVm) {
    private val sink = CaptionFlagSinkSix(captionVm)
    suspend fun collect() {
        // Suspends for as long as the flow keeps emitting; run it in a scope that is cancelled
        // with the view.
        captionVm.fontStyleState.collect(sink)
    }
    private class CaptionFlagSinkSix(private val captionVm: EditCaptionVm): FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            captionVm.captionStyle.isItalics = value ?: return
        }
    }
}
