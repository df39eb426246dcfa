/*
 * Copies each boolean from the flow onto the checked state of the fragment's italics button.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector

class SecondButtonCheckedCollector(
    private val fragment: SimpleEditCaptionStyleFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Nothing happens if the binding has no such view or it is not a MaterialButton.
        fragment.binding.italicsButton?.let {
            (it as? MaterialButton)?.isChecked = value
        }
    }
}
