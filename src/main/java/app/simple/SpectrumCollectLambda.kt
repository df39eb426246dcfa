package app.simple

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

// Refreshes the view model for every SpectrumVisual event
class SpectrumCollectLambda(
    @JvmField val vm: SimpleZenviNiaVm
) : suspend (hh.c0_2) -> Unit {
    override suspend fun invoke(scope: hh.c0_2) {
        val events = vm.editorContext.eventBus.events
        val collector = Collector<SpectrumVisual>(vm)
        events.j(SpectrumVisualFilterCollector<SpectrumVisual>(collector))
    }

    class Collector<T>(
        @JvmField val vm: SimpleZenviNiaVm
    ) : kh.f_2<SpectrumVisual> {
        /**
         * The event value is unused; every delivered event triggers a full refresh of the view
         * model.
         */
        override suspend fun b(value: SpectrumVisual) {
            vm.refresh()
        }
    }
}
