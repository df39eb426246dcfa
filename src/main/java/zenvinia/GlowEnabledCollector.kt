/*
 * Copies each isCurvedLine value from the view model into spectrumSettings.isCurvedLine, so the
 * settings object follows the flow for as long as collect runs.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class GlowEnabledCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.isCurvedLine.collect(GlowEnabledSink(vm))
    }
    class GlowEnabledSink(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.spectrumSettings.isCurvedLine = value
        }
    }
}
