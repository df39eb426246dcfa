package app.preset

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * provides spectrum alpha channel as a fraction of 255
 */
class AlphaProvider(
    private val vm: VPresetVm
) : () -> Float {

    override fun invoke(): Float {
        val color4 = vm.spectrum.color
        // Unsigned shift keeps alpha positive, e.g. 0x80xxxxxx gives 128 / 255 ≈ 0.502.
        return color4.ushr(24) / 255f
    }
}
