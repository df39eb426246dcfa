/*
 * Holds the caption size being edited and drives it from a touch pad controller. The controller
 * reads the size as its x value, writes snapped changes back, and labels the size as a percentage.
 * A reset menu action copies the size from the current track data. On creation it collects the
 * changes flow through the caption filters and refreshes the controller's label on each value that
 * reaches the inner collector.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.simple.CaptionInstanceFilter
import app.simple.CaptionSizeFilter
import app.billing.prefs.AppController
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import app.spectrum.visual.CaptionItem
import kotlin.math.round
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import overlay.CaptionElement

class SimpleEditCaptionSizeVm(val pl: AppController) : ViewModel() {
    /**
     * Starts with an element whose id is 0 and a callback that ignores both arguments.
     */
    var captionSize = CaptionItem(CaptionElement().apply { id = 0 }) { _, _ -> }

    /**
     * Passed as a property reference, so the controller sees the current value and not a copy.
     */
    var sizeArrowPadDisplayed = false

    /**
     * Only the x axis is used. For example, size 0.1234 plus delta 0.0005 gives 0.1239, which
     * snaps to 0.124 and is labelled "12.4".
     */
    @JvmField
    val controller = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = ::sizeArrowPadDisplayed,
        xValueProvider = { captionSize.size },
        yValueProvider = { 0f },
        onValuesChanged = { delta, _ ->
            // Add the delta and snap the result to steps of 0.001
            captionSize.size = round((captionSize.size + delta) / 0.001f) * 0.001f
        },
        labelOverride = { "%.1f".format(captionSize.size * 100f) },
        isExpanded = true,
        isSmall = true,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.Reset) {
                (pl.adManager.currentTrackData as? CaptionElement)?.size?.let {
                    // Applied only when the current track data is a CaptionElement with a non-null
                    // size.
                    captionSize.size = it
                }
            }
        )
    )

    init {
        // Collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            pl.adManager.changesFlow.collect(
                CaptionInstanceFilter(CaptionSizeFilter(object : FlowCollector<CaptionItem> {
                    override suspend fun emit(value: CaptionItem) {
                        // Only the label is refreshed; the emitted item is not read.
                        controller.updateLabel()
                    }
                }, this@SimpleEditCaptionSizeVm))
            )
        }
    }
}
