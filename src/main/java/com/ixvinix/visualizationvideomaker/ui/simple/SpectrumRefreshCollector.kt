/*
 * Refreshes the fragment's spectrum view model on every emission and ignores the Unit value.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import kotlinx.coroutines.flow.FlowCollector

class SpectrumRefreshCollector(private val fragment: SimpleZenviNiaFragment): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.spectrumVm.refresh()
    }

}
