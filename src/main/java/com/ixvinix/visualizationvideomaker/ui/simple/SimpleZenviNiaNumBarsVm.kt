/*
 * Exposes two sliders that edit a SpectrumVisual's bar count and block number, and a flag that is
 * true when its bar type is Block. The sliders read from and write to whatever `bars` holds at
 * that moment, through lambdas. Once created, the model collects the change flow from adManager
 * and keeps only changes for the current `bars`. For each of those it calls refreshState, which
 * sets the flag first and then refreshes both sliders.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvinix.visualizationvideomaker.R
import app.ui.SliderViewModel
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.media.BarType
import overlay.LineParams
import app.spectrum.visual.SpectrumVisual

class SimpleZenviNiaNumBarsVm(val pl: AppController) :
    ViewModel() {

    /**
     * Starts as a new visual with line id 0 and a callback that does nothing. Other code can
     * assign a new one, and the sliders and the change filter then use the new one.
     */
    var bars = SpectrumVisual(LineParams().apply { id = 0 }) { _, _ -> }

    var initialized = true

    /**
     * The bar count is rounded to the nearest whole number, so 20.6 becomes 21.
     */
    val barCountSlider = SliderViewModel(
        title = pl.getStringRes(R.string.number_of_bars),
        minValue = 10f,
        maxValue = 256f,
        step = 1f,
        initialValue = 20f,
        valueOffset = 1f,
        valueProvider = { bars.numBars.toFloat() },
        onValueChange = { bars.numBars = it.roundToInt() },
        labelFormat = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_equalizer
    }

    val isBlock = MutableStateFlow(false)

    /**
     * The block number is truncated by toInt, so 20.9 becomes 20 rather than 21.
     */
    val blockNumSlider = SliderViewModel(
        title = pl.getStringRes(R.string.block_number),
        minValue = 5f,
        maxValue = 128f,
        step = 1f,
        initialValue = 20f,
        valueOffset = 1f,
        valueProvider = { bars.blockNum.toFloat() },
        onValueChange = { bars.blockNum = it.toInt() },
        labelFormat = "%.0f"
    ).also {
        it.labelRes.value = R.drawable.ic_table_rows
    }

    /** The names that the page's binding reads: the bar count slider, and the block number slider
     * as the spacing slider, shown only for block bars. */
    @JvmField
    val barCount = barCountSlider
    @JvmField
    val spacing = blockNumSlider
    @JvmField
    val spacingVisible = isBlock
    @JvmField
    val appController = pl

    init {
        viewModelScope.launch {
            // The filter compares each change with the current value of bars, so it keeps matching
            // after bars is reassigned. Collection ends when viewModelScope is cancelled.
            pl.adManager.changesFlow
                .filterIsInstance<SpectrumVisual>()
                .filter { it == bars }
                .collect {
                    refreshState()
                }
        }
    }

    fun refreshState() {
        // isBlock is also exposed as spacingVisible, so this value decides whether the block
        // slider is shown.
        val isBlockVal = bars.barType == BarType.Block
        isBlock.value = isBlockVal
        barCountSlider.refresh()
        blockNumSlider.refresh()
    }

}
