package app.simple

import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to receive only ImageEditor objects whose track matches the one edited by SimpleEditBgImagePositionVm.
 */
class BgImagePositionFilter<T>(
    private val upstream: FlowCollector<T>,
    private val vm: SimpleEditBgImagePositionVm
) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException for any non-ImageEditor value, so a type filter must run
     * before this one. Only the layer's track passes.
     */
    override suspend fun emit(value: T) {
        val imageEditor = value as ImageEditor
        if (imageEditor.track.id == vm.layer.track.id) {
            upstream.emit(value)
        }
    }
}
