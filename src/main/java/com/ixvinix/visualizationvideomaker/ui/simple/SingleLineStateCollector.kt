/*
 * Applies the line-mode flag to the fragment's caption text input. True allows multi-line text,
 * and false forces a single line of plain text.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.text.InputType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches the caption input between multi-line and single-line entry.
 */
class SingleLineStateCollector(
    private val fragment: SimpleEditCaptionDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // For example, a caption "a\nb" loaded by the fragment sets the flag to true, so the input
        // keeps accepting line breaks.
        if (value) {
            fragment.binding.textInput.isSingleLine = false
            fragment.binding.textInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            fragment.binding.textInput.isSingleLine = true
            fragment.binding.textInput.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
