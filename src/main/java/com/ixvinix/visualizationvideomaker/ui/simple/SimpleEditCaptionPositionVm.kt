/*
 * Holds the caption being positioned and a touch-pad controller that reads and writes its x and y.
 * The controller gets getters for x and y, a move callback that adds offsets and then snaps, and a
 * Reset action. On creation the view model collects adManager's change flow through two wrapping
 * collectors, and the innermost one refreshes the controller's label.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.simple.CaptionPositionFilterCollector
import app.simple.CaptionPositionInstanceCollector
import app.spectrum.visual.CaptionItem
import overlay.CaptionElement
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.round

class SimpleEditCaptionPositionVm(
    val pl: AppController
) : ViewModel() {

    /**
     * The placeholder has element id 0, which the fragments test to tell whether a real caption
     * has been chosen. Its callback ignores both arguments.
     */
    var captionStyle = CaptionItem(CaptionElement().apply { id = 0 }) { _, _ -> }

    /**
     * This flag is passed to the controller as a property reference, so the controller reads and
     * writes it directly.
     */
    private var positionArrowPadDisplayed = false
    @JvmField
    val controller = TouchPadControls(
        viewModelScope, pl,
        ::positionArrowPadDisplayed,
        { captionStyle.x }, { captionStyle.y },
        { dx, dy ->
            // snap the moved position to steps of 0.001
            val x = captionStyle.x + dx
            // Example: x 0.1234 plus dx 0.0002 gives 0.1236. Divided by 0.001 that is 123.6, which
            // rounds to 124, so x becomes about 0.124 within float precision.
            captionStyle.x = round(x / 0.001f) * 0.001f
            val y = captionStyle.y + dy
            captionStyle.y = round(y / 0.001f) * 0.001f
        },
        null, false,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.Reset) {
                // If there is no current track data, or it is not a CaptionElement, Reset leaves
                // the position unchanged.
                pl.adManager.currentTrackData?.let { t ->
                    if (t is CaptionElement) {
                        captionStyle.x = t.x
                        captionStyle.y = t.y
                    }
                }
            }
        )
    )

    init {
        // The collection is tied to viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            pl.adManager.changesFlow.collect(
                CaptionPositionInstanceCollector(
                    CaptionPositionFilterCollector(
                        FlowCollector<CaptionItem> {
                            controller.updateLabel()
                        },
                        this@SimpleEditCaptionPositionVm
                    )
                )
            )
        }
    }

}
