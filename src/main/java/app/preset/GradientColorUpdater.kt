package app.preset

import androidx.lifecycle.viewModelScope
import app.media.FillType
import overlay.LineParams
import com.google.android.gms.internal.measurement.f9_2
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * forwards color change event to spectrum
 */
class GradientColorUpdater(
    private val vm: VPresetVm
) : (Int, Boolean) -> Unit {

    override fun invoke(color: Int, isSolid: Boolean) {
        if (isSolid) {
            vm.spectrum.setColor(color)
        }
        else {
            // The solid path only sets the color; this path also forces a solid fill and clears
            // both gradients.
            val lp = LineParams()
            // Gradient string loading is skipped because the gradients are disabled right after.
            lp.copyFrom(vm.spectrum.getTrack(), loadGradString = false)
            lp.gradient1Enabled = false
            lp.gradient2Enabled = false
            lp.fillType = FillType.Solid
            lp.color = color
            vm.spectrum.setFillType(lp.fillType)
            vm.spectrum.setColor(lp.color)
            // Presets are reloaded after the change, then the transparency slider is refreshed to
            // match.
            f9_2.m(vm.viewModelScope.coroutineContext)
            vm.loadPresets()
            vm.transparencySlider.refresh()
        }
    }
}
