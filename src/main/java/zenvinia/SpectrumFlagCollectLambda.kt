/*
 * Collects the isColorModeShift flag. On each true value it sets both the view model's colorMode
 * and the spectrum settings' colorBalanceMode to 2, and false values change nothing.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class SpectrumFlagCollectLambda(private val vm: ZenviNiaVm) {
    suspend fun run() {
        collectFlag(vm)
    }

    private suspend fun collectFlag(vm: ZenviNiaVm) {
        vm.isColorModeShift.collect(FlagValueCollector(vm))
    }

    class FlagValueCollector(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(it: Boolean) {
            if (it) {
                vm.colorMode.value = 2
                vm.spectrumSettings.colorBalanceMode = 2
            }
        }
    }
}
