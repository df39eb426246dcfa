/*
 * Collects vm.pl.adManager.changesFlow through SpectrumFilter into an inner collector that
 * refreshes the view model.
 */
package app.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

// Refreshes the view model for every SpectrumVisual event
class SpectrumCollectLambda(
    @JvmField val vm: SimpleZenviNiaVm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = vm.pl.adManager.changesFlow
        val collector = Collector<SpectrumVisual>(vm)
        // This suspends until the flow ends or the coroutine is cancelled, and scope is unused.
        events.collect(SpectrumFilter(collector))
    }

    class Collector<T>(
        @JvmField val vm: SimpleZenviNiaVm
    ) : FlowCollector<SpectrumVisual> {
        /**
         * Only the value's arrival matters, not its content.
         */
        override suspend fun emit(value: SpectrumVisual) {
            vm.refresh()
        }
    }
}
