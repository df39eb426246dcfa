/*
 * Draws a ready TextRenderer into the shared work canvas line by line, then sends the work bitmap
 * to the primary texture renderer with the layer's dirty region. Each line is drawn up to three
 * times, with strike paint, then outline paint, then base paint, so the base text sits on top.
 * Three separate y cursors each advance by their own line height. Multiline layers also get a
 * border and a vertical line at the left edge of the pivot bounds.
 */
package app.render

import android.graphics.Color
import android.graphics.PorterDuff
import app.gl.TextureRenderer
import app.layer.BaseRenderer
import app.layer.TextRenderer
import app.media.PlaybackMode

class TextLayerDrawer(private val renderer: VisualizationRenderer
) : LayerDrawer {

    override fun draw(layer: BaseRenderer?, time: Long, mode: PlaybackMode) {
        if (layer !is TextRenderer) return
        if (!layer.isReady) return

        val canvas = renderer.workCanvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)

        // Each cursor starts at its bounds' bottom as the first baseline; e.g. textBounds.bottom
        // 100 and textHeight 40 put "a\nb" at y 100 and 140.
        var bgY = layer.highlightBounds.bottom
        var underlineY = layer.outlineBounds.bottom
        var textY = layer.textBounds.bottom

        canvas.save()

        val destRect = layer.pivot
        if (layer.scaleX != 1.0f || layer.scaleY != 1f) {
            canvas.scale(
                layer.scaleX, layer.scaleY, destRect.x, destRect.y
            )
        }
        if (layer.rotation != 0f) {
            canvas.rotate(layer.rotation, destRect.x, destRect.y)
        }

        layer.text.split("\n").forEach {
            if (layer.strikethrough) {
                canvas.drawText(it, layer.highlightBounds.left, bgY, layer.highlightPaint)
                bgY += layer.strikeHeight
            }

            if (layer.underlined) {
                canvas.drawText(it, layer.outlineBounds.left, underlineY, layer.outlinePaint)
                underlineY += layer.strokeHeight
            }

            canvas.drawText(it, layer.textBounds.left, textY, layer.basePaint)
            textY += layer.textHeight
        }

        if (layer.multiline) {
            renderer.borderPainter.apply {
                drawBorder(canvas, layer.textBounds)
                borderPaint.apply {
                    // With a 720-pixel-tall canvas the stroke is 4 pixels; the vertical line uses
                    // the same paint as the border.
                    strokeWidth = canvas.height / 180f
                }.also {
                    layer.pivotBounds.let { pivotRect ->
                        canvas.drawLine(
                            pivotRect.left, pivotRect.top, pivotRect.left, pivotRect.bottom, it
                        )
                    }
                }
            }
        }

        canvas.restore()

        with(renderer) {
            frame.bitmap = workBitmap
            (bitmapCache.primary as TextureRenderer).render(
                frame, layer.dirtyRegion
            )
        }
    }
}
