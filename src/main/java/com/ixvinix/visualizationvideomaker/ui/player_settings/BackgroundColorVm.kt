package com.ixvinix.visualizationvideomaker.ui.player_settings

import androidx.lifecycle.ViewModel
import app.colorgrid.ColorPickerViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import player.PlayerSettings

class BackgroundColorVm(
    val pl: PlayerSettings
) : ViewModel() {

    val chromaKeySettings = pl.chromaKeySettings
    /**
     * Has no replay and no buffer, so an emission with no active collector is lost and a suspended
     * emitter waits for collectors.
     */
    val colorEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * The picker reads and writes the chroma-key background color directly; the ignored second
     * argument of onArgbChanged is not used here.
     */
    val colorSlider = ColorPickerViewModel(
        playerSettings = pl,
        getArgb = { chromaKeySettings.getBackgroundColor() },
        onArgbChanged = { argb, _ -> chromaKeySettings.setBackgroundColor(argb) }
    )
}
