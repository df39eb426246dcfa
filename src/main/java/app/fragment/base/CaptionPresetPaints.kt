/*
 * Adds extension functions on TextRenderer.TextPaints that ignore their receiver and forward every
 * argument unchanged to the call of the same name on the given Paint, so callers reach those paint
 * set-ups through the TextPaints type.
 */
package app.fragment.base

import android.graphics.Paint
import app.billing.prefs.FontManager
import app.layer.TextRenderer
import overlay.CaptionElement

// TextRenderer's paint set-up, in the static form the preset thumbnails call it in.
fun TextRenderer.TextPaints.applyFillStyle(p: Paint, c: CaptionElement, height: Int, f: FontManager): Unit = p.applyFillStyle(c, height, f)
fun TextRenderer.TextPaints.applyTextStyle(p: Paint, c: CaptionElement, height: Int, f: FontManager): Unit = p.applyTextStyle(c, height, f)
fun TextRenderer.TextPaints.applyStrokeStyle(p: Paint, c: CaptionElement, height: Int, f: FontManager): Unit = p.applyStrokeStyle(c, height, f)
