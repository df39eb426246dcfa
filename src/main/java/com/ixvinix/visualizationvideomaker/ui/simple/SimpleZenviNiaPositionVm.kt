/*
 * Holds a touch pad control that moves the x and y of a SpectrumVisual. The pad reads the current
 * position through its providers and applies offsets through onValuesChanged. Two menu actions
 * reset one axis each to 0. Once created, the model collects changes for the current bars and
 * updates the pad label for each one.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.math.round
import overlay.LineParams
import app.spectrum.visual.SpectrumVisual

class SimpleZenviNiaPositionVm(val pl: AppController) :
    ViewModel() {

    var bars = SpectrumVisual(LineParams().apply { id = 0 }) { _, _ -> }

    var initialized = true

    /**
     * Passed as a property reference, so the pad reads this field's current value rather than a
     * copy.
     */
    var positionArrowPadDisplayed = false

    /**
     * Example of the snapping: x = 0.1234 with an offset of 0.0003 gives 123.7 steps. That rounds
     * to 124, so x becomes 0.124. kotlin.math.round rounds exact halves to the even integer.
     */
    val positionPad = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = this::positionArrowPadDisplayed,
        xValueProvider = { bars.x },
        yValueProvider = { bars.y },
        // Moves by the given offsets, snapping the result to steps of 0.001
        onValuesChanged = { diffX, diffY ->
            bars.x = round((bars.x + diffX) / 0.001f) * 0.001f
            bars.y = round((bars.y + diffY) / 0.001f) * 0.001f
        },
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.VerticalCenter) { bars.y = 0f },
            TouchPadAction(TouchPadAction.Id.HorizontalCenter) { bars.x = 0f }
        ),
    )

    init {
        viewModelScope.launch {
            pl.adManager.changesFlow
                .filterIsInstance<SpectrumVisual>()
                .filter { it == bars }
                .collect {
                    positionPad.updateLabel()
                }
        }
    }
}
