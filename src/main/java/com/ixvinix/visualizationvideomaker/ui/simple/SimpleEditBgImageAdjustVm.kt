package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import com.ixvinix.visualizationvideomaker.R
import app.spectrum.visual.ImageEditor
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import overlay.ImageTrack
import app.ui.SliderViewModel

/**
 * View model for the background image adjustment sliders
 */
class SimpleEditBgImageAdjustVm(val pl: AppController) : ViewModel() {

    /**
     * Placeholder editor whose change callback does nothing; it can be reassigned, and the message
     * filter compares by identity against whatever value it holds at the time.
     */
    var settings = ImageEditor(ImageTrack().apply { id = 0; enabled = true }) { _, _ -> }

    /**
     * Step of 1/255 gives 256 positions from 0 to 1, so an alpha of 1 shows as 100 after the scale
     * of 100.
     */
    val transparencySlider = SliderViewModel(
        label = pl.getStringRes(R.string.transparency),
        min = 0f, max = 1f, stepSize = 1f / 255f, defaultValue = 1f, scale = 100f,
        get = { settings.alpha },
        set = { settings.alpha = it },
        iconRes = R.drawable.ic_blur_on
    )

    val brightnessSlider = SliderViewModel(
        label = pl.getStringRes(R.string.brightness),
        min = -1f, max = 1f, stepSize = 1f / 100f, defaultValue = 0f, scale = 100f,
        get = { settings.brightness },
        set = { settings.brightness = it },
        iconRes = R.drawable.ic_wb_sunny
    )

    val contrastSlider = SliderViewModel(
        label = pl.getStringRes(R.string.contrast),
        min = -1f, max = 1f, stepSize = 1f / 1000f, defaultValue = 0f, scale = 100f,
        get = { settings.contrast },
        set = { settings.contrast = it },
        iconRes = R.drawable.ic_contrast
    )

    val saturationSlider = SliderViewModel(
        label = pl.getStringRes(R.string.saturation),
        min = -1f, max = 1f, stepSize = 1f / 1000f, defaultValue = 0f, scale = 100f,
        get = { settings.saturation },
        set = { settings.saturation = it },
        iconRes = R.drawable.ic_saturation
    )

    init {
        // Runs until the view model is cleared, so it survives configuration changes.
        viewModelScope.launch {
            // Refresh the sliders whenever this editor reports a change
            pl.adManager.messages
                .filterIsInstance<ImageEditor>()
                .filter { it === settings }
                .collect {
                    transparencySlider.refresh()
                    brightnessSlider.refresh()
                    contrastSlider.refresh()
                    saturationSlider.refresh()
                }
        }
    }
}
