/*
 * Passes a caption item downstream only when its track id matches the track of the view model's
 * current caption style, so changes on other tracks are dropped.
 */
package app.fragment.base

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.CaptionItem

class CaptionFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val vm: EditCaptionVm
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for any non-caption value, so a type filter must run before this one.
        if ((value as CaptionItem).track.id == vm.captionStyle.track.id) {
            downstream.emit(value)
        }
    }
}
