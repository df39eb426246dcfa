/*
 * Sends adManager changes through SpectrumFilter into SpectrumTrackCollector; collect suspends
 * while the source flow keeps emitting.
 */
package app.simple

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm

internal class SimpleZenviNiaVmCollector(private val vm: SimpleZenviNiaVm) {
	suspend fun collect() {
		vm.pl.adManager.changesFlow.collect(SpectrumFilter(SpectrumTrackCollector(vm)))
	}
}
