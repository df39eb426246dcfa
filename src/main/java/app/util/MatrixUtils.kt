/*
 * Packs float arrays into direct buffers for OpenGL calls, and supplies the identity matrix.
 */
package app.util

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** A direct, native-order FloatBuffer holding the floats, positioned at 0 (ready for GL). */
fun FloatArray.toBuffer(): FloatBuffer =
    ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        // put leaves the position at the end; setting it back to 0 makes GL read from the first
        // float.
        put(this@toBuffer)
        position(0)
    }

object MatrixUtils {
    /** A 4x4 matrix of 16 floats as a buffer for glUniformMatrix4fv. */
    fun matrixBufferOf(vararg values: Float): FloatBuffer = values.toBuffer()

    /**
     * Builds a fresh buffer on every call, so no two callers share one.
     */
    fun identity(): FloatBuffer = matrixBufferOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )
}
