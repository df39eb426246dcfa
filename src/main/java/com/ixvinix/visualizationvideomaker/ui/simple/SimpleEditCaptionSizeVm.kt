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

class SimpleEditCaptionSizeVm(val editorState: AppController) : ViewModel() {
    /**
     * Placeholder caption with element id 0 and a no-op callback, so size reads and writes work
     * before a real caption is assigned.
     */
    var captionSize = CaptionItem(CaptionElement().apply { id = 0 }) { _, _ -> }

    var sizeArrowPadDisplayed = false

    /**
     * Size is stored as a fraction and shown times 100 with one decimal, so 0.125 shows as "12.5".
     */
    val controller = TouchPadControls(
        coroutineScope = viewModelScope,
        editorState = editorState,
        displayedFlag = ::sizeArrowPadDisplayed,
        currValueSupplier = { captionSize.size },
        defaultValueSupplier = { 0f },
        onValueChange = { delta, _ ->
            // Add the delta and snap the result to steps of 0.001
            captionSize.size = round((captionSize.size + delta) / 0.001f) * 0.001f
        },
        labelForActualChange = { "%.1f".format(captionSize.size * 100f) },
        roundingEnabled = true,
        adjustNuanceEnabled = true,
        extraActions = listOf(
            TouchPadAction(TouchPadAction.Kind.Reset) {
                (editorState.adManager.currentTrack as? CaptionElement)?.size?.let {
                    // Reset copies the size of the current track only when it is a caption,
                    // otherwise the size stays unchanged.
                    captionSize.size = it
                }
            }
        )
    )

    init {
        viewModelScope.launch {
            // Each caption size change from the manager's messages refreshes the pad label, so the
            // label follows edits made elsewhere.
            editorState.adManager.messages.collect(
                CaptionInstanceFilter(CaptionSizeFilter(object : FlowCollector<CaptionItem> {
                    override suspend fun emit(value: CaptionItem) {
                        controller.updateLabel()
                    }
                }, this@SimpleEditCaptionSizeVm))
            )
        }
    }
}
