/*
 * Passes on only values whose track id matches vm.bars; each value must be a SpectrumVisual, as it
 * is cast first.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm
import kotlinx.coroutines.flow.FlowCollector
import app.spectrum.visual.SpectrumVisual

class NumBarsFilterCollector<T>(
    val collector: FlowCollector<T>,
    val vm: SimpleZenviNiaNumBarsVm
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as SpectrumVisual).track.id == vm.bars.track.id) collector.emit(value)
    }
}
