/*
 * Draws one sample letter in a caption style onto a fixed 512 by 512 bitmap for use as a preset
 * thumbnail. The optional outer and inner strokes are layered beneath the filled glyph.
 */
package app.fragment.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import element.CaptionElement
import app.layer.TextRenderer
import app.billing.prefs.FontManager

object CaptionPresetHelper {

    fun renderPresetBitmap(
        style: CaptionElement,
        fonts: FontManager
    ): Bitmap {
        val bmp = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(0xFFF2F2F2.toInt())

        val canvas = Canvas(bmp)
        val tp = Paint()
        val wp = Paint()
        val op = Paint()
        val tb = Rect()
        val wb = Rect()
        val ob = Rect()
        if (style.hasOutline2) {
            // op (outline2) ... 文字の縁取り(外側のストローク)
            TextRenderer.applyStrokeStyle(op, style, 512, fonts)
            op.getTextBounds("a", 0, 1, ob)
        }
        if (style.hasOutline1) {
            // wp (outline1) ... 文字の縁取り(内側のストローク)
            TextRenderer.applyTextStyle(wp, style, 512, fonts)
            wp.getTextBounds("a", 0, 1, wb)
        }
        // tp ... 文字
        TextRenderer.applyFillStyle(tp, style, 512, fonts)
        tp.getTextBounds("a", 0, 1, tb)
        // Centres the fill glyph's bounds and subtracts the bounds offset to get the text origin;
        // for example, width 200 with left 10 gives (512-200)/2-10 = 146.
        val left = (512 - tb.width()) / 2f - tb.left
        // A bounds top is negative above the baseline, so height 240 with top -230 puts the
        // baseline at 136+230 = 366.
        val top = (512 - tb.height()) / 2f - tb.top

        // The strokes are drawn first at the same origin, so the fill always lands on top of them.
        if (style.hasOutline2) {
            canvas.drawText("a", left, top, op)
        }
        if (style.hasOutline1) {
            canvas.drawText("a", left, top, wp)
        }
        canvas.drawText("a", left, top, tp)

        return bmp
    }
}
