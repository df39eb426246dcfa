/*
 * Copies each isBoxLine value from the view model into spectrumSettings.isBoxLine, so the settings
 * object follows the flow for as long as collect runs.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

class MirrorEnabledCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        vm.isBoxLine.collect(MirrorEnabledSink(vm))
    }
    class MirrorEnabledSink(private val vm: ZenviNiaVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.spectrumSettings.isBoxLine = value
        }
    }
}
