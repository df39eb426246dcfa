package app.fragment.base

import app.media.Anchor
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets captionStyle.anchor to Center whenever centerAlignState emits true.
 */
class AlignCenterCollector(private val captionVm: EditCaptionVm) {
    private val sink = AlignCenterSink(captionVm)
    suspend fun collect() {
        captionVm.centerAlignState.collect(sink)
    }
    private class AlignCenterSink(private val captionVm: EditCaptionVm): FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // A false or null emission is ignored, so the anchor is left unchanged until some
            // alignment state emits true.
            if (value != true) return
            captionVm.captionStyle.anchor = Anchor.Center
        }
    }
}
