package app.simple

import app.spectrum.visual.CaptionItem
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only CaptionItems whose track matches the one edited by SimpleEditCaptionSizeVm.
 */
class CaptionSizeFilter<T>(
    private val upstream: FlowCollector<T>,
    private val vm: SimpleEditCaptionSizeVm
) : FlowCollector<T> {

    /**
     * Every value must be a CaptionItem; any other type throws ClassCastException here rather than
     * being skipped. Only items on the edited track pass.
     */
    override suspend fun emit(value: T) {
        val captionItem = value as CaptionItem
        if (captionItem.track.id == vm.captionSize.track.id) {
            upstream.emit(value)
        }
    }
}
