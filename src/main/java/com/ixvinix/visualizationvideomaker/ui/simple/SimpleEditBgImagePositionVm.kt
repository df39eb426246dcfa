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
     * Placeholder layer on an enabled track at index 0, used until onResume adopts the
     * controller's current layer.
     */
    var layer = ImageEditor(
        ImageTrack().also { track ->
            track.index = 0
            track.enabled = true
        },
        IgnoreArgsCallback
    )

    var positionArrowPadDisplayed = false
    val arrowPadState = TouchPadControls(
        viewModelScope = viewModelScope,
        touchPadHelper = pl,
        displayPadState = this::positionArrowPadDisplayed,
        x = { layer.getX() },
        y = { layer.getY() },
        translateXY = { dx, dy ->
            // Moves are snapped to a 0.001 grid
            layer.setX(
                round((layer.getX() + dx) / 0.001f) * 0.001f
            )
            layer.setY(
                round((layer.getY() + dy) / 0.001f) * 0.001f
            )
            arrowPadState.updateLabel()
        },
        labelFormatter = null,
        displayOnly = false,
        action = listOf(
            TouchPadAction(TouchPadAction.Alignment.VerticalCenter) {
                // Vertical centering sets Y to 0, so 0 is taken as the center coordinate.
                layer.setY(0f)
            },
            TouchPadAction(TouchPadAction.Alignment.HorizontalCenter) {
                layer.setX(0f)
            }
        )
    )

    init {
        // Collects layer updates for the view model's lifetime; the scope cancels the collection
        // when the view model is cleared.
        viewModelScope.launch {
            pl.bgImageLayer.updates.collect(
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
