package app.simple

import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm

// Passes on only values whose track matches the view model's track
class FilterCollector<T>(
    @JvmField val downstream: kh.f_2<Any?>,
    @JvmField val vm: SimpleEditBgImageAdjustVm
) : kh.f_2<Any?> {
    override suspend fun b(value: Any?) {
        // Every value must be an ImageEditor; any other type or null fails the cast.
        if ((value as ImageEditor).track.id == vm.settings.track.id) {
            downstream.b(value)
        }
    }
}
