/*
 * Calls refreshState for every emitted signal and ignores the Unit value.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import kotlinx.coroutines.flow.FlowCollector

class BgImageRefreshCollector(private val vm: SimpleEditBgImageVm) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        vm.refreshState()
    }
}
