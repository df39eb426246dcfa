package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.simple.CaptionPositionFilterCollector
import app.simple.CaptionPositionInstanceCollector
import app.spectrum.visual.CaptionItem
import overlay.CaptionElement
import com.google.android.gms.internal.ads.yk
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.round

class SimpleEditCaptionPositionVm(
    pl: AppController
) : ViewModel() {

    val editorContext: AppController = pl

    /**
     * Placeholder with trackId 0 that the fragments check to tell whether a real caption has been
     * set.
     */
    var captionStyle = CaptionItem(CaptionElement().apply { trackId = 0 }) { _, _ -> }

    private var positionArrowPadDisplayed = false
    val controller = TouchPadControls(
        viewModelScope, pl,
        ::positionArrowPadDisplayed,
        { captionStyle.x2 }, { captionStyle.y2 },
        { dx, dy ->
            // snap the moved position to steps of 0.001
            val x = captionStyle.x2 + dx
            // For example, x2 = 0.5 and dx = 0.01234 give 0.51234, which is stored as 0.512.
            captionStyle.x = round(x / 0.001f) * 0.001f
            val y = captionStyle.y2 + dy
            captionStyle.y = round(y / 0.001f) * 0.001f
        },
        null, false,
        others_actions = yk.u(
            TouchPadAction(TouchPadAction.Kind.Reset) {
                // Reset copies the track's stored caption position back only when the current
                // track is a CaptionElement; any other track leaves the caption unchanged.
                editorContext.track().track?.let { t ->
                    if (t is CaptionElement) {
                        captionStyle.x = t.captionX
                        captionStyle.y = t.captionY
                    }
                }
            }
        )
    )

    init {
        viewModelScope.launch {
            editorContext.track().messages.collect(
                CaptionPositionInstanceCollector(
                    CaptionPositionFilterCollector(
                        FlowCollector<CaptionItem> {
                            // Refreshes the pad label whenever a caption message passes both
                            // wrapping collectors.
                            controller.updateLabel()
                        },
                        this@SimpleEditCaptionPositionVm
                    )
                )
            )
        }
    }

}
