package app.preset

import androidx.lifecycle.viewModelScope
import app.pattern.PatternPreset
import com.google.android.gms.internal.measurement.f9_2
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
import f4.c_2

/**
 * saves gradient and forwards to spectrum
 */
class GradientApplier(
    private val vm: VPresetVm
) : (PatternPreset) -> Unit {

    override fun invoke(it: PatternPreset) {
        val lp = c_2.d(vm.spectrum.getTrack(), it)
        // A gradient preset replaces only gradient 1; otherwise fill type and color are set, in
        // that order.
        if (lp.fillType.isGradient()) {
            vm.spectrum.copyGradient1From(lp)
        }
        else {
            vm.spectrum.setFillType(lp.fillType)
            vm.spectrum.setColor(lp.color)
        }
        // Runs for both branches, so presets and the slider are refreshed after every applied
        // preset.
        f9_2.m(vm.viewModelScope.coroutineContext)
        vm.loadPresets()
        vm.transparencySlider.refresh()
    }
}
