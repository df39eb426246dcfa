/*
 * Redraws a ready RectangleDrawer on every call. It clears the shared work canvas, applies the
 * layer's scale and rotation around its center, and fills a rounded rectangle or an oval in the
 * layer's bounds, adding a border when shadowed. The work bitmap is then set on the renderer's
 * frame and sent to the primary texture renderer with the layer's transform. Nothing is cached, so
 * the next layer reuses and overwrites the same work bitmap.
 */
package app.render

import android.graphics.Color
import android.graphics.PorterDuff
import app.gl.TextureRenderer
import app.layer.BaseRenderer
import app.layer.RectangleDrawer
import app.media.PlaybackMode
import overlay.RectangleParams

class ShapeLayerDrawer(
    private val renderer: VisualizationRenderer
) : LayerDrawer {

    override fun draw(layer: BaseRenderer?, time: Long, mode: PlaybackMode) {
        if (layer !is RectangleDrawer) return
        if (!layer.isReady) return

        val canvas = renderer.workCanvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)

        canvas.save()

        layer.center.also { center ->
            if (layer.scaleX != 1f || layer.scaleY != 1f) {
                canvas.scale(
                    layer.scaleX, layer.scaleY, center.x, center.y
                )
            }
            if (layer.rotation != 0f) {
                canvas.rotate(
                    layer.rotation, center.x, center.y
                )
            }
        }

        val paint = layer.paint
        layer.bounds.also { region ->
            when (layer.shapeType) {
                RectangleParams.ShapeType.Rectangle -> {
                    canvas.drawRoundRect(
                        region,
                        layer.cornerX, layer.cornerY,
                        paint
                    )
                }

                RectangleParams.ShapeType.Circle -> {
                    // The oval is inscribed in the bounds, so non-square bounds give an ellipse.
                    canvas.drawOval(region, paint)
                }
            }

            if (layer.shadowed) {
                renderer.borderPainter.drawBorder(canvas, region)
            }
        }

        canvas.restore()

        with(renderer) {
            frame.bitmap = workBitmap
            (bitmapCache.primary as TextureRenderer).render(frame, layer.transform)
        }
    }
}
