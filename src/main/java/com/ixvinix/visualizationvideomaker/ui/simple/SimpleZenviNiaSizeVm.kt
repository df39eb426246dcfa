/*
 * Edits the width and height of one SpectrumVisual through a touch pad. Pad moves arrive as dx and
 * dy and are applied to sizeState, rounded to 0.001. When the plot is circular and the ratio is
 * kept, both sides change together. updateState copies plot type and ratio lock into flows for the
 * binding, and it runs whenever the controller's changesFlow emits this same visual object. The
 * ratio-lock flow writes back into sizeState and into the pad's selected item.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import overlay.LineParams
import app.media.BarDirection
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import app.spectrum.visual.SpectrumVisual
import kotlin.math.abs
import kotlin.math.round

class SimpleZenviNiaSizeVm(
    val pl: AppController,
) : ViewModel() {

    fun updateState() {
        sizeConfig.value = sizeState.plotType
        ratioLocked.value = sizeState.keepCircleRatio
        arrowPad.updateLabel()
    }

    // true until the first onResume
    var isInitial: Boolean = true

    private var sizeArrowPadDisplayed = false

    var sizeState = SpectrumVisual(LineParams(), {_, _ ->})

    val sizeConfig = MutableStateFlow<BarDirection?>(null)
    val ratioLocked = MutableStateFlow(false)

    @JvmField
    val arrowPad = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = this::sizeArrowPadDisplayed,
        xValueProvider = {sizeState.w},
        yValueProvider = {sizeState.h},
        onValuesChanged = { dx, dy ->
            if (
                sizeState.plotType.isCircular() &&
                sizeState.keepCircleRatio
            ) {
                // The larger movement wins, and a negative dy enlarges. For example, w=h=1.0 with
                // dx=0.02 and dy=0.005 gives 1.02 for both sides.
                if (abs(dx) > abs(dy)) {
                    sizeState.w = roundToStep(sizeState.w + dx)
                    sizeState.h = roundToStep(sizeState.h + dx)
                } else {
                    sizeState.w = roundToStep(sizeState.w - dy)
                    sizeState.h = roundToStep(sizeState.h - dy)
                }
            } else {
                if (abs(dx) > abs(dy)) {
                    sizeState.w = roundToStep(sizeState.w + dx)
                } else {
                    sizeState.h = roundToStep(sizeState.h - dy)
                }
            }
        },

        isExpanded = true,

        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.KeepCircleRatio) {
                ratioLocked.value = ratioLocked.value != true
            },
            TouchPadAction(TouchPadAction.Id.Reset) {
                sizeState.w = 1f
                sizeState.h = 1f
                sizeState.keepCircleRatio = true
            },
        ),
    )

    init {
        viewModelScope.launch {
            pl.adManager.changesFlow
                .filterIsInstance<SpectrumVisual>()
                .filter { it === sizeState }
                .collect { updateState() }
        }
        viewModelScope.launch {
            ratioLocked.filterNotNull().collect {
                sizeState.keepCircleRatio = it
                // Only a circular plot shows the ratio item as selected; otherwise the selection
                // is cleared with null.
                arrowPad.selectedItem.value = if (sizeState.plotType.isCircular()) {
                    sizeState.keepCircleRatio
                } else {
                    null
                }
            }
        }
    }

    // rounds to a step of 0.001
    private fun roundToStep(x: Float) = round(x / 0.001f) * 0.001f
}
