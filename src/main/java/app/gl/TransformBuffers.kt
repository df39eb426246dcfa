/*
 * Keeps the buffers one textured quad is drawn with and rebuilds them when the frame size changes.
 * rebuild() is the usual entry point: resize() replaces the quad and the stored size, then
 * update() sets the flat projection, a view matrix that carries cameraDistance, and identity
 * scale, rotation and translation. setPosition() replaces only the translation, so it must come
 * after update(), which would otherwise reset it.
 */
package app.gl

import app.util.MatrixUtils
import app.util.toBuffer
import java.nio.FloatBuffer

/**
 * The quad and the matrices that a texture shader draws one layer with. Coordinates are pixels
 * with the origin at the centre of the frame and y pointing down. The 4x4 matrices are written row
 * by row (as LineDrawer writes its frustum) and uploaded as they are, so the vertex shader applies
 * them as `vec4(rect, 0, 1) * scaleM4 * rotateM4 * translateM4`, adds `zPos` (the camera distance)
 * to z, then multiplies by `projectionM4`.
 */
class TransformBuffers {
    var screenWidth = 1
    var screenHeight = 1

    /** Four corners (x, y) of the quad: top-left, top-right, bottom-right, bottom-left. */
    var vertices: FloatBuffer = quad(1, 1)

    var projection: FloatBuffer = MatrixUtils.identity()
    var viewMatrix: FloatBuffer = MatrixUtils.identity()
    var scale: FloatBuffer = MatrixUtils.identity()
    var rotation: FloatBuffer = MatrixUtils.identity()
    var translation: FloatBuffer = MatrixUtils.identity()

    /** Z offset of the camera; 0 for the flat projection. */
    var cameraDistance = 0f

    /** Applied to each texel as `color * colorMatrix` (premultiplied). */
    var colorMatrix: FloatBuffer = MatrixUtils.identity()

    /** Blur radius in pixels; -1 is off. */
    var blurRadius = -1

    var canvasSize = floatArrayOf(1f, 1f)

    /** Drawing flags copied between passes (kept with the quad). */
    var flags = 0

    /** Texture coordinates of the quad's corners. */
    var coordinates: FloatBuffer = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f).toBuffer()

    /** Flat projection of the whole frame: pixels to clip space, y down. */
    fun setupProjection(width: Int, height: Int) {
        // For a 1080x1920 frame, x = 540 maps to 2/1080 * 540 = 1 and y = 960 maps to -2/1920 *
        // 960 = -1, the right and bottom clip edges because y points down; the tiny z factor keeps
        // depth close to 0.
        projection = MatrixUtils.matrixBufferOf(
            2f / width, 0f, 0f, 0f,
            0f, -2f / height, 0f, 0f,
            0f, 0f, -1e-7f, 0f,
            0f, 0f, 0f, 1f
        )
        cameraDistance = 0f
    }

    /** The quad spans the frame; the view and the camera sit at the origin. */
    fun setupView(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        vertices = quad(width, height)
        viewMatrix = MatrixUtils.matrixBufferOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, cameraDistance,
            0f, 0f, 0f, 1f
        )
    }

    fun setPosition(x: Float, y: Float, z: Float) {
        // The offsets sit at the end of the first three rows; uploaded as written and applied as
        // vector times matrix, they add x, y and z to each vertex.
        translation = MatrixUtils.matrixBufferOf(
            1f, 0f, 0f, x,
            0f, 1f, 0f, y,
            0f, 0f, 1f, z,
            0f, 0f, 0f, 1f
        )
    }

    /** A full-frame quad with no transform. */
    fun rebuild(width: Int, height: Int) {
        resize(width, height)
        update(width, height)
    }

    fun resize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        vertices = quad(width, height)
    }

    fun update(width: Int, height: Int) {
        setupProjection(width, height)
        // setupProjection has just reset cameraDistance to 0, so the view matrix built here always
        // has a zero z offset.
        setupView(width, height)
        scale = MatrixUtils.identity()
        rotation = MatrixUtils.identity()
        translation = MatrixUtils.identity()
    }

    companion object {
        /**
         * For width 4 and height 2 the corners are (-2,-1), (2,-1), (2,1) and (-2,1), centred on
         * the origin; odd sizes give half-pixel corners.
         */
        fun quad(width: Int, height: Int): FloatBuffer {
            val x = width / 2f
            val y = height / 2f
            return floatArrayOf(-x, -y, x, -y, x, y, -x, y).toBuffer()
        }
    }
}
