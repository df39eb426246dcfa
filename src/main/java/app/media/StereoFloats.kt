/*
 * Two zero-filled float arrays of one length; clear refills both so they can be reused across
 * frames.
 */
package app.media

/** Two channels of [size] floats: the left and right spectrum (or samples) of one frame. */
class StereoFloats(val size: Int) {
    val left = FloatArray(size)
    val right = FloatArray(size)

    fun clear() {
        left.fill(0f)
        right.fill(0f)
    }
}
