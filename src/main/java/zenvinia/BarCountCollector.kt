/*
 * Copies each non-null value of the view model's colorMode flow into
 * spectrumSettings.colorBalanceMode.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class BarCountCollector(private val vm: ZenviNiaVm) {
    suspend fun collect() {
        // Nulls are dropped before the sink, so colorBalanceMode keeps its last non-null value.
        vm.colorMode.filterNotNull().collect(BarCountSink(vm))
    }
    class BarCountSink(private val vm: ZenviNiaVm) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            vm.spectrumSettings.colorBalanceMode = value
        }
    }
}
