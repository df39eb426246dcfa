package app.simple

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

internal class SpectrumTrackCollector<T>(private val vm: SimpleZenviNiaVm) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val visual = value as SpectrumVisual?
		if (visual == vm.spectrumState) {
			return
		}
		val newState = vm.settings.spectrum.currentVisual()
		// A null current visual keeps the previous state.
		if (newState != null) {
			vm.spectrumState = newState
		}
		// Resets only once per initialization; the flag is cleared before reset.
		if (vm.isInitialized) {
			vm.isInitialized = false
			vm.resetSpectrum()
		}
		vm.refresh()
	}
}
