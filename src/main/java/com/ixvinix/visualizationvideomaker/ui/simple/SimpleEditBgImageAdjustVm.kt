/*
 * Keeps four sliders (transparency, brightness, contrast, saturation), each reading and writing
 * one property of the ImageEditor held in settings. The slider lambdas read settings each time
 * they run, so giving settings another editor makes every slider act on that editor. A coroutine
 * in the view model's scope refreshes all four sliders when the app controller's change flow emits
 * the current editor.
 */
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
     * Starts as an editor on a new enabled track with id 0 and a two-argument change callback that
     * does nothing, and can be replaced from outside.
     */
    var settings = ImageEditor(ImageTrack().apply { id = 0; isEnabled = true }) { _, _ -> }

    /**
     * A step of 1/255 splits the 0 to 1 range into 255 stops.
     */
    @JvmField
    val transparencySlider = SliderViewModel(
        title = pl.getStringRes(R.string.transparency),
        minValue = 0f, maxValue = 1f, step = 1f / 255f, initialValue = 1f, valueOffset = 100f,
        valueProvider = { settings.alpha },
        onValueChange = { settings.alpha = it },
        labelRes = R.drawable.ic_blur_on
    )

    /**
     * A step of 1/100 over -1 to 1 gives 200 stops, while contrast and saturation use 1/1000 for
     * 2000 stops.
     */
    @JvmField
    val brightnessSlider = SliderViewModel(
        title = pl.getStringRes(R.string.brightness),
        minValue = -1f, maxValue = 1f, step = 1f / 100f, initialValue = 0f, valueOffset = 100f,
        valueProvider = { settings.brightness },
        onValueChange = { settings.brightness = it },
        labelRes = R.drawable.ic_wb_sunny
    )

    @JvmField
    val contrastSlider = SliderViewModel(
        title = pl.getStringRes(R.string.contrast),
        minValue = -1f, maxValue = 1f, step = 1f / 1000f, initialValue = 0f, valueOffset = 100f,
        valueProvider = { settings.contrast },
        onValueChange = { settings.contrast = it },
        labelRes = R.drawable.ic_contrast
    )

    @JvmField
    val saturationSlider = SliderViewModel(
        title = pl.getStringRes(R.string.saturation),
        minValue = -1f, maxValue = 1f, step = 1f / 1000f, initialValue = 0f, valueOffset = 100f,
        valueProvider = { settings.saturation },
        onValueChange = { settings.saturation = it },
        labelRes = R.drawable.ic_saturation
    )

    /** The app controller under the name the adjust screen's save button uses. */
    @JvmField
    val host: AppController = pl

    init {
        // The identity check against settings is made on each emission, so after settings is
        // replaced only changes from the new editor pass.
        viewModelScope.launch {
            // Refresh the sliders whenever this editor reports a change
            pl.adManager.changesFlow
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
