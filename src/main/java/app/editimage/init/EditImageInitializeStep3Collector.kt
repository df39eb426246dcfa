/*
 * Reacts to each matching editor change by refetching when the image's media path differs from
 * lastPath, then refreshing all eight sliders and both arrow pad labels.
 */
package app.editimage.init

import app.spectrum.visual.ImageEditor
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
import kotlinx.coroutines.flow.FlowCollector

// EditImageVm::InitializeStep3 ラムダ
internal class EditImageInitializeStep3Collector(
    private val parent: EditImageVm
) : FlowCollector<ImageEditor> {
    override suspend fun emit(value: ImageEditor) {
        // lastPath is stored before fetch, so a following emission with the same path skips the
        // refetch.
        if (parent.lastPath != value.imageTrack.mediaPath) {
            parent.lastPath = value.imageTrack.mediaPath
            parent.fetch()
        }
        // These refreshes run on every emission, whether or not the path changed.
        parent.rotateSlider.refresh()
        parent.brightnessSlider.refresh()
        parent.contrastSlider.refresh()
        parent.saturationSlider.refresh()
        parent.transparencySlider.refresh()
        parent.redSlider.refresh()
        parent.greenSlider.refresh()
        parent.blueSlider.refresh()
        parent.positionArrowPad.updateLabel()
        parent.sizeArrowPad.updateLabel()
    }
}
