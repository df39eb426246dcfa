package app.preset

import kotlinx.coroutines.cancelChildren
import androidx.lifecycle.viewModelScope
import app.media.FillType
import overlay.LineParams
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * forwards color change event to spectrum
 */
class GradientColorUpdater(
    private val vm: VPresetVm
) : (Int, Boolean) -> Unit {

    override fun invoke(color: Int, isSolid: Boolean) {
        if (isSolid) {
            vm.spectrum.color = color
        }
        else {
            // The solid path only sets the color; this path also forces a solid fill.
            val lp = LineParams()
            lp.copyFrom(vm.spectrum.trackL, false)
            lp.fillType = FillType.Solid
            lp.color = color
            vm.spectrum.fillType = lp.fillType
            vm.spectrum.color = lp.color
            // Presets are reloaded after the change, then the transparency slider is refreshed to
            // match.
            vm.viewModelScope.coroutineContext.cancelChildren()
            vm.loadPresets()
            vm.transparencySlider.refresh()
        }
    }
}
