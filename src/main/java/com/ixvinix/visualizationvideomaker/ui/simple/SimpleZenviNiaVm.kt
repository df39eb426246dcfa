/*
 * Backs the simple spectrum settings screen with flows and sliders bound to one SpectrumVisual.
 * The sliders read and write the bar and block counts directly on spectrumState. refresh pulls
 * ratio, mute, block mode and slider values back from that visual, and it runs on every emission
 * of the controller's changesFlow. The ratio and mute flows push the user's edits into
 * spectrumState, and toggling block mode makes the block slider re-read its value.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import mediaengine.AudioEngine
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import overlay.LineParams
import app.media.BarType
import app.ui.SliderViewModel
import app.spectrum.visual.SpectrumVisual

class SimpleZenviNiaVm(
    engine: AudioEngine,
    val pl: AppController,
) : ViewModel() {

    /** The app controller, under the name the screen's binding reads. */
    @JvmField
    val settings: AppController = pl

    // internal state
    var isInitialized: Boolean = true
    /**
     * Replacing this var does not restart the collectors; they use whichever object is current
     * when they fire.
     */
    @JvmField
    var spectrumState = SpectrumVisual(LineParams()) { _, _ -> }

    /** Set when the spectrum needs a refresh the next time the screen resumes. */
    var refreshPending = false

    // mute
    val mutedFlow = MutableStateFlow(false)

    // keep ratio
    val keepRatio = MutableStateFlow(false)

    // position/size
    fun resetSpectrum() {
        // The read values are discarded.
        spectrumState.x
        spectrumState.y
        spectrumState.w
        spectrumState.h
    }

    // bar, block
    @JvmField
    val barCountSlider = SliderViewModel(
        title = pl.getStringRes(R.string.number_of_bars),
        minValue = 10f,
        maxValue = 256f,
        step = 1f,
        initialValue = 20f,
        valueOffset = 1f,
        valueProvider = { spectrumState.numBars.toFloat() },
        onValueChange = { spectrumState.numBars = it.toInt() },
        labelFormat = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_equalizer
    }
    @JvmField
    val isBlockMode = MutableStateFlow(false)
    @JvmField
    val blockCountSlider = SliderViewModel(
        title = pl.getStringRes(R.string.block_number),
        minValue = 5f,
        maxValue = 128f,
        step = 1f,
        initialValue = 20f,
        valueOffset = 1f,
        valueProvider = { spectrumState.blockNum.toFloat() },
        onValueChange = { spectrumState.blockNum = it.toInt() },
        labelFormat = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_table_rows
    }

    fun refresh() {
        // These flows feed the collectors in init, which write back into spectrumState; StateFlow
        // skips values equal to its current one.
        keepRatio.value = spectrumState.keepCircleRatio
        mutedFlow.value = spectrumState.isMuted
        isBlockMode.value = spectrumState.barType == BarType.Block
        barCountSlider.refresh()
        blockCountSlider.refresh()
    }

    init {
        viewModelScope.launch {
            pl.adManager.changesFlow.collect { refresh() }
        }
        viewModelScope.launch {
            // A StateFlow emits its current value when collected, so at launch this writes false
            // into keepCircleRatio.
            keepRatio.collect { spectrumState.keepCircleRatio = it }
        }
        viewModelScope.launch {
            // The inequality check avoids writing isMuted when refresh has just copied the same
            // value back.
            mutedFlow.collect { if (spectrumState.isMuted != it) spectrumState.isMuted = it }
        }
        viewModelScope.launch {
            // The block slider re-reads its value from spectrumState whenever block mode changes.
            isBlockMode.collect { blockCountSlider.refresh() }
        }
    }
}
