/*
 * Holds the caption being recoloured and a ColorPickerViewModel whose getter reads and setter
 * writes that caption's color.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import overlay.CaptionElement
import androidx.lifecycle.ViewModel
import app.colorgrid.ColorPickerViewModel
import app.spectrum.visual.CaptionItem
import app.billing.prefs.AppController

class SimpleEditCaptionColorVm(
    val pl: AppController
) : ViewModel() {

    /**
     * Placeholder with track id 0 until the fragment swaps in the real item.
     */
    var captionItem: CaptionItem = CaptionItem(
        CaptionElement().apply {
            id = 0
        },
        { _, _ -> }
    )

    val colorPickerViewModel = ColorPickerViewModel(
        pl,
        {
            // Reads captionItem on each call, so it follows a replaced item.
            captionItem.color
        },
        { color, _ ->
            captionItem.color = color
        },
        onDone = {
            pl.notifyBooleanEvent(false)
        }
    )
}
