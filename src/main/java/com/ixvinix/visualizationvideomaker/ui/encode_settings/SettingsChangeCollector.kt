/*
 * Reacts to each settings-store emission by rebuilding the encoder labels on the main thread, then
 * calling fetchAsync.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SettingsChangeCollector(private val vm: DraroVanVm): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The Boolean value is ignored, and emit returns without waiting for the launched work.
        vm.viewModelScope.launch(Dispatchers.Main) {
            refreshEncoderInfo(vm)
            fetchAsync(vm)
        }
    }

}
