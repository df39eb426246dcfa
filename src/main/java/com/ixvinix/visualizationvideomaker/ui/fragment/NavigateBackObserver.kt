/*
 * Navigates up from the audio picker each time the view model emits a close event.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

class NavigateBackObserver(
    private val fragment: AudioPickerFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.findNavController().navigateUp()
    }
}
