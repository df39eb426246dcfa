/*
 * Returns the spectrum's current packed color, read fresh on each call.
 */
package app.preset

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * provides spectrum color
 */
class PresetColorProvider(
    private val vm: VPresetVm
) : () -> Int {

    override fun invoke(): Int {
        return vm.spectrum.color
    }
}
