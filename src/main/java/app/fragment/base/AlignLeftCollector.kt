package app.fragment.base

import app.media.Anchor
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets captionStyle.anchor to Left whenever leftAlignState emits true.
 */
class AlignLeftCollector(private val captionVm: EditCaptionVm) {
    private val sink = AlignLeftSink(captionVm)
    suspend fun collect() {
        captionVm.leftAlignState.collect(sink)
    }
    private class AlignLeftSink(private val captionVm: EditCaptionVm): FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // A false or null emission is ignored, so deselecting never clears the anchor; only a
            // true from another state changes it.
            if (value != true) return
            captionVm.captionStyle.anchor = Anchor.Left
        }
    }
}
