/*
 * Copies each isArrowPadVisible value from the shadow view model into shadowParams.hasShadow for
 * as long as collect runs.
 */
package zenvinia

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm
import kotlinx.coroutines.flow.FlowCollector

class ShadowFlagCollector(private val vm: ZenviNiaShadowVm) {
    suspend fun collect() {
        vm.isArrowPadVisible.collect(ShadowFlagSink(vm))
    }
    class ShadowFlagSink(private val vm: ZenviNiaShadowVm) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            vm.shadowParams.hasShadow = value
        }
    }
}
