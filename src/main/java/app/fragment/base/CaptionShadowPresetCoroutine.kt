/*
 * Renders a shadow preset preview synchronously. A copy of the caption style is shrunk to 0.9
 * scale and given the preset's shadow offset, colour and anchor. The preset helper then draws it
 * and the bitmap is stored in the preset's preview; a render error is only logged.
 */
package app.fragment.base

import element.CaptionElement
import logging.Logger
import app.billing.prefs.FontManager
import injectfragment.CaptionStyle

fun CaptionShadowPresetCoroutine(
    state: CaptionStyle,
    options: FontManager,
    style: CaptionElement
) {
    val captionElement = CaptionElement().apply {
        copyFrom(style, false)
        scale = 0.9f
        hasShadow = true
        shadowX = state.shadowX
        shadowY = state.shadowY
        shadowColor = state.shadowColor
        anchor = state.anchor
    }
    try {
        val bitmap = CaptionPresetHelper.renderPresetBitmap(captionElement, options)
        state.preview.value = bitmap
    } catch (t: Throwable) {
        Logger.logger.e(t)
    }
}
