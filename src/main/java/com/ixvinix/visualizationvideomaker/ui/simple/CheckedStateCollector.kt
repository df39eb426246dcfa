/*
 * Mirrors each emitted boolean onto the checked state of the fragment's binding button; nothing
 * happens if that button is not a MaterialButton.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector

class CheckedStateCollector(
    private val fragment: SimpleEditCaptionDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (fragment.binding.button as? MaterialButton)?.isChecked = value
    }
}
