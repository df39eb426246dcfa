package zenvinia

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes an update on only when its owner id matches the edited visual's owner.
 */
class FilteredCollector(
    private val upstream: FlowCollector<SpectrumVisual>,
    private val vm: ZenviNiaVm,
) : FlowCollector<SpectrumVisual> {
    override suspend fun emit(it: SpectrumVisual) {
        // Only updates of the visual being edited are passed on
        if (it.track.id == vm.spectrumSettings.track.id) {
            upstream.emit(it)
        }
    }
}
