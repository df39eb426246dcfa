package app.layer

import overlay.RectangleParams
import overlay.Track
import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.render.ShapeLayerDrawer
import app.gl.TransformBuffers
import kotlin.math.max
import kotlin.math.min

/**
 * Computes the rectangle's screen bounds, rotation, corners, paint and blur from a RectangleParams
 * track; drawn stays false when nothing visible would result.
 */
class RectangleDrawer(drawFunction: ShapeLayerDrawer) : BaseRenderer(drawFunction) {

    var drawn = false
        private set

    var shadowed = false
        private set

    var rotation = 0.0f
        private set

    var cornerX = 0.0f
        private set

    var cornerY = 0.0f
        private set

    private val params = RectangleParams()

    var shapeType = RectangleParams.ShapeType.Rectangle
        private set

    val paint = Paint(Paint.ANTI_ALIAS_FLAG
        or Paint.FILTER_BITMAP_FLAG
        or Paint.DITHER_FLAG)

    val bounds = RectF()

    val center = PointF()

    var scaleX = 1f
        private set

    var scaleY = 1f
        private set

    val transform = TransformBuffers()

    override fun hitTest(x: Float, y: Float): Boolean {
        return bounds.contains(x, y)
    }

    override val isReady: Boolean
        get() = drawn

    override val track: Track
        get() = params

    override fun draw(context: Context, width: Int, height: Int, trackSrc: Track, preview: Boolean) {
        if (width <= 0 || height <= 0) {
            throw Exception("Wrong canvas size $width,$height")
        } else if (trackSrc !is RectangleParams) {
            return
        }

        // The copy is taken before the visibility checks, so getTrack reflects the latest track
        // even when nothing is drawn.
        params.copyFrom(trackSrc, true)

        if (!trackSrc.isVisible || !trackSrc.isEnabled) {
            drawn = false
            return;
        }

        // nothing visible: neither filled nor stroked
        if (!trackSrc.isFilled && trackSrc.strokeWidth == 0f) {
            drawn = false
            return
        }

        shapeType = trackSrc.shape
        shadowed = trackSrc.isSelected

        val widthFloat = width.toFloat()
        val heightFloat = height.toFloat()

        // Both sides scale from the canvas width, so heightScale 0.5 on a 1000-wide canvas gives a
        // 500-pixel side regardless of canvas height.
        val sideLength = (widthFloat * trackSrc.h)
        val sideWidth = if (trackSrc.keepAspectRatio) sideLength else (widthFloat * trackSrc.w)

        val left = (widthFloat / 2f) - (sideWidth / 2f) + (trackSrc.x * widthFloat)
        val top = (heightFloat / 2f) - (sideLength / 2f) + (trackSrc.y * heightFloat)
        bounds.set(left, top, left + sideWidth, top + sideLength)

        // A track rotation of 0.5 becomes -90 degrees; the sign is inverted.
        rotation = -trackSrc.rotate * 180.0f

        center.set(bounds.centerX(), bounds.centerY())

        scaleX = if (trackSrc.flipX) -1f else 1f
        scaleY = if (trackSrc.flipY) -1f else 1f

        if (trackSrc.shape == RectangleParams.ShapeType.Rectangle) {
            // Corner radii are fractions of half the shorter side: on a 200x100 box, cornerRadiusX
            // 1 gives 50.
            val radius = min(bounds.width(), bounds.height()) / 2f
            cornerX = radius * trackSrc.cornerRadiusX
            cornerY = radius * trackSrc.cornerRadiusY
        } else {
            cornerX = 0f
            cornerY = 0f
        }

        // reset clears the flags, so they are set again right after.
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
        paint.color = trackSrc.color
        paint.style = if (trackSrc.isFilled) Paint.Style.FILL else Paint.Style.STROKE

        // Stroke width is a fraction of the shorter side, e.g. 0.1 on 300x200 gives 20 pixels.
        val strokeWidth = min(sideWidth, sideLength) * trackSrc.strokeWidth
        paint.strokeWidth = strokeWidth

        transform.setupProjection(width, height)
        transform.setupView(width, height)

        if (trackSrc.blurRadiusPx > 0) {
            // Blur is a fraction of half the longer side: blur 0.2 on 400x100 gives 40 pixels; -1
            // marks blur as off.
            val pixelsSize = (trackSrc.blurRadiusPx * (max(sideWidth, sideLength) / 2f)).toInt()
            val canvasSize = floatArrayOf(widthFloat, heightFloat)

            transform.blurRadius = pixelsSize
            transform.canvasSize = canvasSize
        } else {
            transform.blurRadius = -1
        }

        drawn = true
    }
}
