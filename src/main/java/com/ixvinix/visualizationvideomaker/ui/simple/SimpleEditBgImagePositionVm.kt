/*
 * Holds the state for the background image position screen: an ImageEditor layer and the arrow pad
 * that reads and moves its x and y. Pad moves add dx and dy, snap the result, and refresh the
 * label. Two menu actions set y or x to 0. At creation it collects pl.adManager.changesFlow
 * through two filters into LayerCollector for as long as viewModelScope lives.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import overlay.ImageTrack
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.spectrum.visual.ImageEditor
import app.billing.prefs.AppController
import kotlinx.coroutines.launch
import app.simple.BgImagePositionFilter
import app.simple.BgImagePositionTypeFilter
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import kotlin.math.round

class SimpleEditBgImagePositionVm(
    val pl: AppController
) : ViewModel() {

    /**
     * This is a fresh enabled track with id 0 and a no-op callback; the fragment replaces it on
     * resume when the project has a video track.
     */
    var layer = ImageEditor(
        ImageTrack().also { track ->
            track.id = 0
            track.isEnabled = true
        },
        IgnoreArgsCallback
    )

    /**
     * Passed by reference as displayMode, so the pad controller reads and writes this property.
     */
    var positionArrowPadDisplayed = false
    /**
     * The providers are lambdas, so they read whichever layer is current after a swap. Snap
     * example: x=0.1234 plus dx=0.0005 gives 0.1239; divided by 0.001 that is 123.9, which rounds
     * to 124, so x becomes 0.124.
     */
    @JvmField
    val arrowPadState: TouchPadControls = TouchPadControls(
        scope = viewModelScope,
        host = pl,
        displayMode = this::positionArrowPadDisplayed,
        xValueProvider = { layer.x },
        yValueProvider = { layer.y },
        onValuesChanged = { dx, dy ->
            // Moves are snapped to a 0.001 grid
            layer.x = round((layer.x + dx) / 0.001f) * 0.001f
            layer.y = round((layer.y + dy) / 0.001f) * 0.001f
            arrowPadState.updateLabel()
        },
        labelOverride = null,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.VerticalCenter) {
                // Centring sets the value straight to 0, with no snapping step.
                layer.y = 0f
            },
            TouchPadAction(TouchPadAction.Id.HorizontalCenter) {
                layer.x = 0f
            }
        )
    )

    /**
     * The collector chain is built once per view model, and the launch is cancelled along with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            pl.adManager.changesFlow.collect(
                BgImagePositionTypeFilter(
                    BgImagePositionFilter(
                        LayerCollector(this@SimpleEditBgImagePositionVm),
                        this@SimpleEditBgImagePositionVm
                    )
                )
            )
        }
    }
}
