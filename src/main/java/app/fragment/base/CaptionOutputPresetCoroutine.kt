/*
 * Builds a coroutine body that renders an outline preset preview. It copies the given caption
 * style, resets scale and alignment, takes both outline flags, sizes and colours from the preset
 * item, and turns the shadow off. The rendered bitmap goes into the preset's preview holder.
 */
package app.fragment.base

import element.CaptionElement
import kotlinx.coroutines.CoroutineScope
import element.alignment
import logging.Logger
import app.ui.outline.OutlinePresetItem
import app.billing.prefs.FontManager

fun CaptionOutputPresetCoroutine(
    state: OutlinePresetItem,
    options: FontManager,
    style: CaptionElement
): suspend CoroutineScope.() -> Unit = {
    val captionElement = CaptionElement().apply {
        copyFrom(style, false)
        scale = 1f
        alignment = -1
        hasOutline1 = state.enabled
        outline1Size = state.strokeWidth
        outline1Color = state.colorIndex
        hasOutline2 = state.selected
        outline2Size = state.shadowOffset
        outline2Color = state.textColor
        hasShadow = false
    }
    try {
        val bitmap = CaptionPresetHelper.renderPresetBitmap(captionElement, options)
        state.preview.value = bitmap
    } catch (t: Throwable) {
        Logger.logger.e(t)
    }
}
