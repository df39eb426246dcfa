/*
 * Turns a LineParams track into the state a line or bar layer renderer reads: transform buffers
 * for the layer and its shadow, a shadow color matrix, a paint alpha and screen-space hit bounds.
 * draw copies the track into params and sets the flags. It then builds a projection (a custom
 * perspective frustum when tilted, the default one otherwise), followed by view, position, scale
 * and rotation, and mirrors these into shadowTransform with an offset position. hitTest and
 * isReady read bounds and drawn as the last draw call left them, so they only describe a layer
 * after draw has run with a visible, enabled track.
 */
package app.layer

import overlay.LineParams
import overlay.Track
import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.renderscript.Matrix4f
import app.media.BarDirection
import app.media.BarType
import app.render.LayerRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.util.MatrixUtils
import app.gl.TransformBuffers

class LineDrawer(drawFunction: LayerRenderer) : BaseRenderer(drawFunction) {

    var drawn = false
        private set

    var shadowed = false
        private set

    var outlined = false
        private set

    var filled = false
        private set

    var gradientEnabled = false

    var gradientMode = 0

    val params = LineParams()

    val bounds = RectF()

    val transform = TransformBuffers()

    val shadowTransform = TransformBuffers()

    val paint = Paint(Paint.ANTI_ALIAS_FLAG
        or Paint.FILTER_BITMAP_FLAG
        or Paint.DITHER_FLAG)

    override fun hitTest(x: Float, y: Float): Boolean {
        return bounds.contains(x, y)
    }

    override val isReady: Boolean
        get() = drawn

    override val track: Track
        get() = params

    override fun draw(context: Context, width: Int, height: Int, trackSrc: Track, preview: Boolean) {
        // Non-positive canvas sizes throw. A track of another type returns before any field
        // changes, so the previous state stays.
        if (width <= 0 || height <= 0) {
            throw Exception("Wrong canvas size $width,$height")
        } else if (trackSrc !is LineParams) {
            return
        }

        params.copyFrom(trackSrc, true)

        // The gradient is only used for circular plots whose bar type is not Line.
        // BarDirection.Circular1 selects mode 0 and every other circular direction selects mode 1.
        if ((trackSrc.barType != BarType.Line) && trackSrc.plotType.isCircular()) {
            gradientEnabled = true
            gradientMode = if (trackSrc.plotType == BarDirection.Circular1) 0 else 1
        } else {
            gradientEnabled = false
        }

        // Computed before the visibility check, so it is current even when the early return below
        // leaves drawn false. In that case bounds and transforms keep their values from the last
        // full draw.
        shadowed = !trackSrc.isVisible || !trackSrc.isEnabled

        if (!trackSrc.isVisible || !trackSrc.isEnabled) {
            drawn = false;
            return
        }

        outlined = trackSrc.hasShadow
        filled = trackSrc.isSelected

        val matrixPerspective = trackSrc.tilt != 0.0f

        val widthFloat = width.toFloat()
        val heightFloat = height.toFloat()

        var widthMul = 1.0f
        var heightMul = 1.0f

        if (matrixPerspective) {
            //prepare matrix perspective transform
            widthMul = 1.875f
            heightMul = 1.875f

            // frustum with the near plane 8 canvas heights away
            val farDistance = 10000000.0f
            // For a 1080x1920 canvas the near plane is 15360, so m0 = 2*15360/1080 ≈ 28.4 and m5 =
            // 2*15360/(-1920) = -16. The negative m5 flips the y axis, and m2 and m6 are 0 because
            // the frustum is symmetric.
            val nearDistance = heightFloat * 8.0f
            val left = -width / 2.0f
            val right = width / 2.0f
            val bottom = -heightFloat / 2.0f
            val top = heightFloat / 2.0f

            val m0 = (nearDistance * 2.0f) / (right - left)
            val m2 = (right + left) / (right - left)
            val m5 = (nearDistance * 2.0f) / (bottom - top)
            val m6 = (bottom + top) / (bottom - top)
            // With a near plane of 15360 and a far plane of 1e7, m10 comes out near -1.003.
            val m10 = -(nearDistance + farDistance) / (farDistance - nearDistance)
            val m11 = -2.0f * farDistance * nearDistance / (farDistance - nearDistance)

            // initialize the matrix
            transform.projection = MatrixUtils.matrixBufferOf(
                m0, 0.0f, m2, 0.0f,
                0.0f, m5, m6, 0.0f,
                0.0f, 0.0f, m10, m11,
                0.0f, 0.0f, -1.0f, 0.0f
            )
            // The camera distance is twice the near-plane distance and negative.
            transform.cameraDistance = -heightFloat * 16.0f
        } else {
            transform.setupProjection(width, height)

        }
        transform.setupView(width, height)

        val xPos: Float
        val yPos: Float
        val yRotation: Float
        val zRotation: Float
        val xScale: Float
        val yScale: Float
        // Tilted layers are moved one canvas height along z; untilted ones stay at 0.
        val zPos = if (trackSrc.tilt == 0.0f) 0.0f else heightFloat * 1.0f

        if (trackSrc.barType == BarType.Line) {
            xPos = (trackSrc.x * width)
            yPos = (trackSrc.y * height)
            // A tilt of 1.0 becomes -90 degrees and a rotate of 0.5 becomes -90 degrees; these are
            // the angles passed to Matrix4f.rotate below.
            yRotation = (trackSrc.tilt * 180) / -2f
            zRotation = (trackSrc.rotate * 180) / -1f
            xScale = 1.0f
            yScale = 1.0f
        } else {
            // With keepCircleRatio the x scale makes the pixel width equal the pixel height. For
            // example, h 0.3 on a 1080x1920 canvas gives 0.3*1920/1080 ≈ 0.533, and 0.533*1080 =
            // 576 = 0.3*1920.
            val xZoom = if (trackSrc.plotType.isCircular() && trackSrc.keepCircleRatio) {
                (trackSrc.h * heightFloat) / widthFloat
            } else {
                trackSrc.w
            }

            xPos = (trackSrc.x * width)
            yPos = (trackSrc.y * height)
            yRotation = (trackSrc.tilt * 180.0f) / -2f
            zRotation = (trackSrc.rotate * 180.0f) / -1f
            xScale = xZoom
            yScale = trackSrc.h
        }

        transform.setPosition(xPos, yPos, zPos)
        // A flip negates the scale on that axis. widthMul and heightMul stay 1 unless the
        // perspective branch ran.
        transform.scale = MatrixUtils.matrixBufferOf(
            xScale * widthMul * (if (trackSrc.flipX) -1.0f else 1.0f), 0.0f, 0.0f, 0.0f,
            0.0f, yScale * heightMul * (if (trackSrc.flipY) -1.0f else 1.0f), 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
        )

        val rotationMatrix = Matrix4f()
        // The z rotation is applied to the matrix before the x-axis rotation (despite the name
        // yRotation). Swapping the two calls changes the result when both angles are nonzero.
        rotationMatrix.rotate(zRotation, 0.0f, 0.0f, 1.0f)
        rotationMatrix.rotate(yRotation, 1.0f, 0.0f, 0.0f)

        val array = rotationMatrix.array // get matrix as FloatArray
        // Copies the 16 floats into a direct, native-order buffer of 64 bytes. The position is
        // reset to 0 so readers start at the first element.
        val byteBuff: ByteBuffer = ByteBuffer.allocateDirect(4 * array.size)
        byteBuff.order(ByteOrder.nativeOrder())
        val floatBuffer = byteBuff.asFloatBuffer()
        floatBuffer.put(array)
        floatBuffer.position(0)
        transform.rotation = floatBuffer

        //shadow
        shadowTransform.projection = transform.projection
        shadowTransform.cameraDistance = transform.cameraDistance
        shadowTransform.scale = transform.scale
        shadowTransform.rotation = transform.rotation
        shadowTransform.viewMatrix = transform.viewMatrix
        shadowTransform.translation = transform.translation
        // The shadow takes every other transform value from the main layer and differs only in
        // this position, which is set last. Both offsets are scaled by canvas height, so shadowX
        // 0.01 on a 1920-high canvas moves the shadow 19.2 px.
        shadowTransform.setPosition(
            xPos + (trackSrc.shadowX * heightFloat),
            yPos + (trackSrc.shadowY * heightFloat),
            zPos
        )
        val shadowColor = trackSrc.shadowColor
        // Alpha is the top byte of the ARGB color over 255, and each color channel in the fourth
        // column is multiplied by it. For example, 0x80FF0000 gives alpha ≈ 0.502, red ≈ 0.502,
        // and green and blue 0.
        val shadowAlpha = (shadowColor ushr 24) / 255.0f
        shadowTransform.colorMatrix = MatrixUtils.matrixBufferOf(
            0.0f, 0.0f, 0.0f, ((shadowColor and 0xff0000) ushr 16) / 255.0f * shadowAlpha,
            0.0f, 0.0f, 0.0f, ((shadowColor and 0xff00) ushr 8) / 255.0f * shadowAlpha,
            0.0f, 0.0f, 0.0f, ((shadowColor and 0xff) ushr 0) / 255.0f * shadowAlpha,
            0.0f, 0.0f, 0.0f, shadowAlpha
        )

        shadowTransform.blurRadius = trackSrc.shadowRadiusPx
        shadowTransform.canvasSize = floatArrayOf(widthFloat, heightFloat)

        // The paint alpha is the same 0..255 byte; ushr keeps it non-negative for colors whose top
        // bit is set.
        paint.alpha = (trackSrc.shadowColor ushr 24)

        // Bounds are centered on the canvas plus the layer offset and sized by the scale before
        // widthMul. For example, width 1080, x 0.1 and xScale 0.5 give center 648, half width 270
        // and a span of 378..918. Tilt and rotation do not change them.
        val centerX = widthFloat / 2.0f + xPos
        val centerY = heightFloat / 2.0f + yPos
        val halfWidth = xScale * widthFloat / 2.0f
        val halfHeight = yScale * heightFloat / 2.0f
        bounds.set(
            centerX - halfWidth, centerY - halfHeight,
            centerX + halfWidth,
            centerY + halfHeight
        )

        // Set only on this path, after every buffer above has been filled.
        drawn = true
    }
}
