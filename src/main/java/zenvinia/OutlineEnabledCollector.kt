/*
 * Copies each randomizeBlockSize value from the view model into
 * spectrumSettings.blockSizeRandomization, so the settings object follows the flow for as long as
 * collect runs.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class OutlineEnabledCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.randomizeBlockSize.collect(OutlineEnabledSink(vm))
    }
    class OutlineEnabledSink(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.spectrumSettings.blockSizeRandomization = value
        }
    }
}
