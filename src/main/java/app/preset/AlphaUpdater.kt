/*
 * Sets the spectrum color's alpha from a 0..1 fraction and keeps its RGB bits.
 */
package app.preset

import kotlin.math.roundToInt
import androidx.core.graphics.ColorUtils
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm

/**
 * forwards alpha change event to spectrum
 */
class AlphaUpdater(
    private val vm: VPresetVm
) : (Float) -> Unit {

    override fun invoke(alphaRange1: Float) {
        vm.spectrum.apply {
            // For example, 0.5 gives round(127.5) = 128, and and(0xffffff) clears the old alpha
            // first.
            color = ColorUtils.setAlphaComponent(color.and(0xffffff), (alphaRange1 * 255).roundToInt())
        }
    }
}
