/*
 * Holds the style screen's state for one caption: font family, size, bold and italics flows, plus
 * a preview typeface. Change events from the controller call refreshState, which copies the
 * caption's values into the flows. It rebuilds the preview only when one of those values differs.
 * The bold and italics flows also write back into the caption, and each side skips equal values,
 * so a refresh and a toggle settle instead of bouncing between each other.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.spectrum.visual.CaptionItem
import app.billing.prefs.AppController
import overlay.CaptionElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.simple.CaptionStyleFilter
import app.simple.CaptionStyleInstanceCollector
import app.billing.TypeFaceData

class SimpleEditCaptionStyleVm(val pl: AppController) : ViewModel() {
    @JvmField
    var styleSettings: CaptionItem
    val previewState: MutableStateFlow<TypeFaceData?>

    // フォント種類
    @JvmField
    val fontFamilyState: MutableStateFlow<String?>

    // 文字サイズ
    val fontSizeState: MutableStateFlow<String?>

    val boldState: MutableStateFlow<Boolean?>

    // 斜体
    val italicState: MutableStateFlow<Boolean?>

    @JvmField
    val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        // Starts with a caption whose element id is 0 and whose callback ignores changes, so the
        // flows have a caption to read before a real one is assigned.
        styleSettings = CaptionItem(
            CaptionElement().also { it.id = 0 },
            NoOpStyleCallback
        )
        // Bold and italics start as null, while the caption holds non-null booleans, so the first
        // refreshState counts them as changed and builds a preview.
        previewState = MutableStateFlow(null)
        fontFamilyState = MutableStateFlow(null)
        fontSizeState = MutableStateFlow(null)
        boldState = MutableStateFlow(null)
        italicState = MutableStateFlow(null)

        // Change events pass through CaptionStyleInstanceCollector and then CaptionStyleFilter,
        // which is given this view model. The innermost collector ignores the emitted caption and
        // re-reads styleSettings.
        viewModelScope.launch {
            pl.adManager.changesFlow
                .collect(
                    CaptionStyleInstanceCollector(
                        CaptionStyleFilter(object : FlowCollector<CaptionItem> {
                            override suspend fun emit(value: CaptionItem) {
                                refreshState()
                            }
                        }, this@SimpleEditCaptionStyleVm)
                    )
                )
        }
        viewModelScope.launch {
            // filterNotNull skips the initial null, and the equality check avoids rewriting the
            // caption when refreshState pushes the caption's own value back into this flow.
            boldState.filterNotNull().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (styleSettings.isBold != value) {
                        styleSettings.isBold = value
                    }
                }
            })
        }
        viewModelScope.launch {
            italicState.filterNotNull().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (styleSettings.isItalics != value) {
                        styleSettings.isItalics = value
                    }
                }
            })
        }
    }

    /** The text preview's typeface, under the name the style binding reads. */
    @JvmField
    val preview: MutableStateFlow<TypeFaceData?> = previewState

    /** The app controller under the name the style screen reads. */
    @JvmField
    val editorState: AppController = pl

    /** The caption being edited, under the name the style screen uses. */
    var caption: CaptionItem
        get() = styleSettings
        set(value) { styleSettings = value }

    /** The bold and italics states, under the names the toggle listeners set. */
    @JvmField
    val isBold: MutableStateFlow<Boolean?> = boldState
    @JvmField
    val isItalics: MutableStateFlow<Boolean?> = italicState

    /** Reads the caption's style into the screen's states and preview. */
    fun loadCaption() = refreshState()

    /** The app controller under the name the style binding's buttons use. */
    @JvmField
    val dialog: AppController = pl

    /**
     * Compares each flow with the caption's current values, writes only those that differ, and
     * rebuilds the preview if any did. Example: if the caption's bold becomes true while boldState
     * still holds false, only boldState is written, changed becomes true, and the preview gets a
     * TypeFaceData with bold true.
     */
    fun refreshState() {
        var changed = false
        if (fontFamilyState.value != styleSettings.captionTrack.fontFamily) {
            fontFamilyState.value = styleSettings.captionTrack.fontFamily
            changed = true
        }
        if (fontSizeState.value != styleSettings.captionTrack.fontType) {
            // The size state holds the caption track's fontType.
            fontSizeState.value = styleSettings.captionTrack.fontType
            changed = true
        }
        if (boldState.value != styleSettings.isBold) {
            boldState.value = styleSettings.isBold
            changed = true
        }
        if (italicState.value != styleSettings.isItalics) {
            italicState.value = styleSettings.isItalics
            changed = true
        }
        // Built only on a change, so repeated events carrying the same style create no new preview
        // object.
        if (changed) {
            previewState.value = TypeFaceData(
                pl.preferences,
                styleSettings.captionTrack.fontFamily,
                styleSettings.captionTrack.fontType,
                styleSettings.isBold,
                styleSettings.isItalics
            )
        }
    }
}
