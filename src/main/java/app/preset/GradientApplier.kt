/*
 * Applies a chosen gradient preset to the spectrum. It copies the left track into a fresh
 * LineParams, applies the gradient there, then copies either the gradient or the solid fill and
 * color back.
 */
package app.preset

import overlay.LineParams
import kotlinx.coroutines.cancelChildren
import androidx.lifecycle.viewModelScope
import app.colorgrid.model.GradientPreset
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * saves gradient and forwards to spectrum
 */
class GradientApplier(
    private val vm: VPresetVm
) : (GradientPreset) -> Unit {

    override fun invoke(it: GradientPreset) {
        val lp = LineParams().apply {
            copyFrom(vm.spectrum.trackL, false)
            applyGradient(it)
        }
        if (lp.fillType.isGradient()) {
            vm.spectrum.copyGradient1From(lp)
        }
        else {
            vm.spectrum.fillType = lp.fillType
            vm.spectrum.color = lp.color
        }
        // Any running child coroutine of the view model scope is cancelled before loadPresets
        // starts.
        vm.viewModelScope.coroutineContext.cancelChildren()
        vm.loadPresets()
        vm.transparencySlider.refresh()
    }
}
