/*
 * Pushes each emitted enabled flag into the editor, writing only when it differs.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import kotlinx.coroutines.flow.FlowCollector

class BgImageEnabledCollector(private val vm: SimpleEditBgImageVm) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (vm.editor.isEnabled != value) vm.editor.isEnabled = value
    }
}
