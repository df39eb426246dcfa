/*
 * Responds to a changed spectrum visual by reloading the track state from adManager, resetting
 * once if needed, and refreshing the view model.
 */
package app.simple

import app.spectrum.visual.SpectrumVisual
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
import kotlinx.coroutines.flow.FlowCollector

internal class SpectrumTrackCollector(private val vm: SimpleZenviNiaVm) : FlowCollector<SpectrumVisual> {
	override suspend fun emit(value: SpectrumVisual) {
		val visual: SpectrumVisual? = value
		// A value equal to the current state means nothing changed, so the reload and refresh are
		// skipped.
		if (visual == vm.spectrumState) {
			return
		}
		val newState = vm.pl.adManager.findImageTrack()
		// A null lookup keeps the previous spectrumState.
		if (newState != null) {
			vm.spectrumState = newState
		}
		// The flag is cleared first, so each true isInitialized leads to only one reset.
		if (vm.isInitialized) {
			vm.isInitialized = false
			vm.resetSpectrum()
		}
		vm.refresh()
	}
}
