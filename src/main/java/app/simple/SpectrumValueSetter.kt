/*
 * Stores a Number as the spectrum block count, dropping any fraction, so 7.9 becomes 7.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

class SpectrumValueSetter(private val vm: SimpleZenviNiaVm) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        vm.spectrumState.blockNum = (value as Number).toFloat().toInt()
    }
}
