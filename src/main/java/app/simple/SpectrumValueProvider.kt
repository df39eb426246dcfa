/*
 * Reads the spectrum block count afresh on each call and returns it as a Float.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

class SpectrumValueProvider(private val vm: SimpleZenviNiaVm) : () -> Float {

    override fun invoke(): Float
            = vm.spectrumState.blockNum.toFloat()
}
