/*
 * When isColorModeGradient emits true, sets colorMode to 1 in both the view model flow and
 * spectrumSettings.colorBalanceMode.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class ResetToOneCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.isColorModeGradient.collect(ResetToOneSink(vm))
    }
    class ResetToOneSink(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false emission changes nothing, so the last mode stays set.
            if (value) {
                vm.colorMode.value = 1
                vm.spectrumSettings.colorBalanceMode = 1
            }
        }
    }
}
