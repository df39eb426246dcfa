package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import audio.AudioEngine
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import overlay.LineParams
import app.media.BarType
import app.ui.SliderViewModel
import app.spectrum.visual.SpectrumVisual

class SimpleZenviNiaVm(
    engine: AudioEngine,
    private val pl: AppController,
) : ViewModel() {

    // internal state
    var isInitialized: Boolean = true
    var spectrumState = SpectrumVisual(LineParams()) { _, _ -> }

    // keep ratio
    val keepRatio = MutableStateFlow(false)

    // position/size
    fun resetSpectrum() {
        // Each property read below is preceded by its own computeBounds call; the read values are
        // discarded.
        spectrumState.computeBounds()
        spectrumState.x5
        spectrumState.computeBounds()
        spectrumState.y5
        spectrumState.computeBounds()
        spectrumState.w
        spectrumState.computeBounds()
        spectrumState.h
    }

    // bar, block
    val barCountSlider = SliderViewModel(
        label = pl.getStringRes(R.string.number_of_bars),
        valueRangeStart = 10f,
        valueRangeEndInclusive = 256f,
        steps = 1f,
        rate = 20f,
        smallStepUnit = 1f,
        valueProvider = { spectrumState.barCount.toFloat() },
        valueSetter = { spectrumState.setBarCount(it.toInt()) },
        format = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_equalizer
    }
    val isBlockMode = MutableStateFlow(false)
    /**
     * 5 to 128 blocks in steps of 1, formatted with no decimals.
     */
    val blockCountSlider = SliderViewModel(
        label = pl.getStringRes(R.string.block_number),
        valueRangeStart = 5f,
        valueRangeEndInclusive = 128f,
        steps = 1f,
        rate = 20f,
        smallStepUnit = 1f,
        valueProvider = { spectrumState.blockCount.toFloat() },
        valueSetter = { spectrumState.setBlockCount(it.toInt()) },
        format = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_table_rows
    }

    fun refresh() {
        keepRatio.value = spectrumState.isKeepRatio
        // Block mode is only true for BarType.Block; other bar types clear it.
        isBlockMode.value = spectrumState.barType == BarType.Block
        barCountSlider.refresh()
        blockCountSlider.refresh()
    }

    init {
        viewModelScope.launch {
            // Every emission refreshes, whichever visual it carries.
            pl.adManager.sizeSpectrum.collect { refresh() }
        }
        viewModelScope.launch {
            // Collecting from the initial false writes false into spectrumState at startup, before
            // any refresh from it.
            keepRatio.collect { spectrumState.setKeepRatio(it) }
        }
        viewModelScope.launch {
            // Toggling block mode reloads the block slider's value from spectrumState.
            isBlockMode.collect { blockCountSlider.refresh() }
        }
    }
}
