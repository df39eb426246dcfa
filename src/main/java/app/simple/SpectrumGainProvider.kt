/*
 * Returns the view model's current spectrum gain as a Float on every call.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

class SpectrumGainProvider(private val vm: SimpleZenviNiaVm) : () -> Float {

    override fun invoke(): Float
            = vm.spectrumState.gain.toFloat()
}
