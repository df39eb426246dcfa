package app.simple

import app.spectrum.visual.CaptionItem
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only CaptionItems whose track matches the one edited by SimpleEditCaptionStyleVm.
 */
class CaptionStyleFilter<T>(
    private val upstream: FlowCollector<T>,
    private val vm: SimpleEditCaptionStyleVm
) : FlowCollector<T> {

    /**
     * Throws ClassCastException for non-CaptionItem values; only the edited style's track passes.
     */
    override suspend fun emit(value: T) {
        val captionItem = value as CaptionItem
        if (captionItem.track.id == vm.styleSettings.track.id) {
            upstream.emit(value)
        }
    }
}
