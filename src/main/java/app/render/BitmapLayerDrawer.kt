/*
 * Draws a ready ImageRenderer's cached bitmap into the renderer's shared work bitmap and hands
 * that bitmap to the primary texture renderer. Under the layer's lock, the first draw paints the
 * bitmap with the layer's scale and rotation and an optional border. It then gives that work
 * bitmap to the layer as its pending bitmap and allocates a fresh work bitmap, so later layers
 * cannot paint over it. While pendingBitmap is set, later calls skip drawing and reuse it. The
 * texture upload runs outside the lock.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import app.gl.TextureRenderer
import app.layer.BaseRenderer
import app.layer.ImageRenderer
import app.media.PlaybackMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class BitmapLayerDrawer(
    private val renderer: VisualizationRenderer
) : LayerDrawer {

    override fun draw(layer: BaseRenderer?, time: Long, mode: PlaybackMode) {
        if (layer !is ImageRenderer) return
        if (!layer.isReady) return

        val bitmap = layer.cachedBitmap ?: return

        synchronized(layer.lock) {
            if (layer.pendingBitmap == null) {
                val canvas = renderer.workCanvas
                // SRC mode replaces every pixel with transparent instead of blending, which wipes
                // whatever the previous layer left.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
                canvas.save()

                if (layer.scaleX != 1f || layer.scaleY != 1f) {
                    canvas.scale(
                        layer.scaleX, layer.scaleY, layer.pivot.x, layer.pivot.y
                    )
                }

                if (layer.rotation != 0f) {
                    canvas.rotate(
                        layer.rotation, layer.pivot.x, layer.pivot.y
                    )
                }

                canvas.drawBitmap(
                    bitmap,
                    layer.cachedBounds,
                    layer.destRect,
                    layer.paint
                )

                if (layer.hasTransparency) {
                    renderer.borderPainter.drawBorder(
                        canvas, layer.destRect
                    )
                }

                renderer.frame.bitmap = renderer.workBitmap
                layer.pendingBitmap = renderer.workBitmap

                try {
                    renderer.workBitmap = Bitmap.createBitmap(
                        renderer.workWidth, renderer.workHeight, Bitmap.Config.ARGB_8888
                    )
                    renderer.workCanvas = Canvas(renderer.workBitmap)

                } catch (e: OutOfMemoryError) {
                    // On failure the layer keeps no pending bitmap and the old work bitmap stays
                    // in use, so the next call draws the layer again.
                    layer.pendingBitmap = null
                    // oomReported limits logging to the first failure across all layers of this
                    // renderer.
                    if (!renderer.oomReported) {
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        renderer.oomReported = true
                    }
                }

                // A new Canvas starts at save count 1, so this restore only runs when allocation
                // failed and the old canvas still holds the save() from above.
                if (renderer.workCanvas.saveCount > 1) {
                    renderer.workCanvas.restore()
                }

            } else {
                renderer.frame.bitmap = checkNotNull(layer.pendingBitmap)
            }
        }

        (renderer.bitmapCache.primary as TextureRenderer).render(
            renderer.frame, layer.dirtyRegion
        )
    }
}
