package com.ixvinix.visualizationvideomaker.ui.simple

import overlay.CaptionElement
import androidx.lifecycle.ViewModel
import app.colorgrid.ColorPickerViewModel
import app.spectrum.visual.CaptionItem
import app.billing.prefs.AppController

class SimpleEditCaptionColorVm(
    pl: AppController
) : ViewModel() {
    val projectState = pl

    /**
     * Id 0 marks the placeholder; the fragment replaces it only while the id is still 0.
     */
    var captionItem: CaptionItem = CaptionItem(
        CaptionElement().apply {
            id = 0
        },
        { _, _ -> }
    )

    /**
     * The getter reads color2 but the setter writes color, so picks do not show up in later reads.
     */
    val colorPickerViewModel = ColorPickerViewModel(
        pl,
        getColor2 = {
            captionItem.color2
        },
        setColor2 = { color, _ ->
            captionItem.color = color
        },
        pickerMode = null,
        isUniformControlSupportedInitialValue = false,
        developerOverriddenOnUpToBase = {
            projectState.notifyBooleanEvent(false)
        }
    )
}
