package app.fragment.base

import app.media.Anchor
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets captionStyle.anchor to Right whenever rightAlignState emits true.
 */
class AlignRightCollector(private val captionVm: EditCaptionVm) {
    private val sink = AlignRightSink(captionVm)
    suspend fun collect() {
        captionVm.rightAlignState.collect(sink)
    }
    private class AlignRightSink(private val captionVm: EditCaptionVm): FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // A false or null emission is ignored, leaving the anchor as set by the last true
            // value from any alignment state.
            if (value != true) return
            captionVm.captionStyle.anchor = Anchor.Right
        }
    }
}
