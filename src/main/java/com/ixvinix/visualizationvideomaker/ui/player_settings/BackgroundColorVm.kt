/*
 * Holds the background-color picker state by adapting the background color stored in pl.adManager
 * to the getter and setter that ColorPickerViewModel expects.
 */
package com.ixvinix.visualizationvideomaker.ui.player_settings

import androidx.lifecycle.ViewModel
import app.colorgrid.ColorPickerViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.billing.prefs.AppController

class BackgroundColorVm(
    val pl: AppController
) : ViewModel() {

    val chromaKeySettings = pl.adManager
    @JvmField
    val colorEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Only the ARGB value is stored, and the setter's second argument is ignored.
     */
    @JvmField
    val colorSlider = ColorPickerViewModel(
        pl = pl,
        getColor = { chromaKeySettings.getBackgroundColor() },
        setColor = { argb, _ -> chromaKeySettings.setBackgroundColor(argb) }
    )
}
