/*
 * Drives a touch pad that resizes the background image through sizeEditor. A pad drag changes only
 * the dominant axis, snapped to steps of 0.001, and the menu toggles aspect locking, maximizes,
 * fits the width or fits to the frame. Coroutines started in init resync the aspect flag and the
 * pad label after project changes, and apply each new aspect flag back to the editor.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import overlay.ImageTrack
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.prefs.AppController
import app.simple.BgImageSizeFilter
import app.simple.BgImageSizeInstanceCollector
import app.simple.fitWidth
import app.simple.maximizeImage
import app.spectrum.visual.ImageEditor
import obvelin.TouchPadAction
import obvelin.TouchPadControls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.round

/**
 * View model for the touch pad that edits the background image size.
 */
class SimpleEditBgImageSizeVm(val pl: AppController) : ViewModel() {
    var sizeEditor = ImageEditor(
        ImageTrack().apply {
            id = 0
            isEnabled = true
        },
        SizeVmNoOpCallback.instance
    )
    /**
     * Null until SizeVmEditorCollector first sets it; filterNotNull in init and the null check in
     * the toggle both skip that state.
     */
    val keepAspectRatio = MutableStateFlow<Boolean?>(null)

    var sizeArrowPadDisplayed = false
    val sizeArrowPad = TouchPadControls(
        viewModelScope,
        pl,
        this::sizeArrowPadDisplayed,
        { sizeEditor.w },
        { sizeEditor.h },
        { dx, dy ->
            // Only the dominant axis changes, snapped to steps of 0.001
            val mx = abs(dx)
            val my = abs(dy)
            // For example, dx=0.0123, dy=-0.004 and w=0.5 give |dx|>|dy|, so the width becomes
            // round(512.3)*0.001, about 0.512; ties go to height, which uses h - dy, so a negative
            // dy grows it.
            if (mx > my)
                sizeEditor.setWidth(
                    round((sizeEditor.w + dx) / 0.001f) * 0.001f)
            else
                sizeEditor.setHeight(
                    round((sizeEditor.h - dy) / 0.001f) * 0.001f)
        },
        null,
        isExpanded = true,
        menuItems = listOf(
            TouchPadAction(TouchPadAction.Id.KeepAspectRatio) {
                // Does nothing while the flag is null; the new value reaches the editor through
                // SizeVmKeepAspectCollector.
                keepAspectRatio.value?.let { keepAspectRatio.value = !it }
            },
            TouchPadAction(TouchPadAction.Id.Maximize) {
                viewModelScope.launch { maximizeImage(this@SimpleEditBgImageSizeVm) }
            },
            TouchPadAction(TouchPadAction.Id.FitWidth) {
                viewModelScope.launch { fitWidth(this@SimpleEditBgImageSizeVm) }
            },
            TouchPadAction(TouchPadAction.Id.FitHeight) {
                // Runs at once, unlike the two actions above, which are launched as coroutines.
                sizeEditor.fitToFrame()
            }
        )
    )

    init {
        with (viewModelScope) {
            @Suppress("unused")
            launch {
                pl.adManager.changesFlow.collect(
                    BgImageSizeInstanceCollector(
                        BgImageSizeFilter(SizeVmEditorCollector(this@SimpleEditBgImageSizeVm), this@SimpleEditBgImageSizeVm)
                    )
                )
            }
            @Suppress("unused")
            launch { keepAspectRatio.filterNotNull().collect(SizeVmKeepAspectCollector(this@SimpleEditBgImageSizeVm)) }
        }
    }
}
