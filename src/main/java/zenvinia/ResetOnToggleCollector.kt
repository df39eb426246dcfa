/*
 * When isColorModeSolid emits true, sets colorMode to 0 in both the view model flow and
 * spectrumSettings.colorBalanceMode.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class ResetOnToggleCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.isColorModeSolid.collect(ResetOnToggleSink(vm))
    }
    class ResetOnToggleSink(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false emission changes nothing, so the last mode stays set.
            if (value) {
                vm.colorMode.value = 0
                vm.spectrumSettings.colorBalanceMode = 0
            }
        }
    }
}
