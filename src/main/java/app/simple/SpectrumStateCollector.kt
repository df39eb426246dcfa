package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class to collect the keep-ratio flow of SimpleZenviNiaVm and copy each
 * new value into its spectrum model.
 */
class SpectrumStateCollector(private val vm: SimpleZenviNiaVm) {

    suspend fun collect() {
        // Suspends for as long as keepRatio keeps emitting.
        vm.keepRatio.collect(SpectrumStateSink(vm))
    }

    private class SpectrumStateSink(
        private val vm: SimpleZenviNiaVm
    ) : FlowCollector<Boolean> {

        /**
         * Writes only on a real change, so repeating the same keepRatio value leaves the model
         * untouched and triggers no setter side effects.
         */
        override suspend fun emit(value: Boolean) {
            if (vm.spectrumState.keepCircleRatio != value)
                vm.spectrumState.keepCircleRatio = value
        }
    }
}
