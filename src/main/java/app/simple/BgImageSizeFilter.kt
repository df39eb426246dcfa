package app.simple

import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only ImageEditor objects whose track matches the one edited by SimpleEditBgImageSizeVm.
 */
class BgImageSizeFilter<T>(
    private val upstream: FlowCollector<T>,
    private val vm: SimpleEditBgImageSizeVm
) : FlowCollector<T> {

    /**
     * Casts without checking, so a non-ImageEditor value throws; only the size editor's track
     * passes.
     */
    override suspend fun emit(value: T) {
        val imageEditor = value as ImageEditor
        if (imageEditor.track.id == vm.sizeEditor.track.id) {
            upstream.emit(value)
        }
    }
}
