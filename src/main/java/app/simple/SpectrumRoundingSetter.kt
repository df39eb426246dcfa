/*
 * Stores a float as the bar count rounded to nearest, e.g. 7.5 becomes 8.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
import kotlin.math.roundToInt

class SpectrumRoundingSetter(val vm: SimpleZenviNiaVm)
    : (Float) -> Unit {
    override fun invoke(value: Float) {
        vm.spectrumState.numBars = value.roundToInt()
    }
}
