package app.simple

import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm

// Passes on only values whose track matches the view model's track
class FilterCollector<T>(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val vm: SimpleEditBgImageAdjustVm
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be an ImageEditor; any other type or null fails the cast.
        if ((value as ImageEditor).track.id == vm.settings.track.id) {
            downstream.emit(value)
        }
    }
}
