/*
 * Groups two equally sized StereoFloats buffers with three Long counters.
 */
package app.media


class WaveBuffers(val size: Int) {
    val primary = StereoFloats(size)
    val secondary = StereoFloats(size)
    var offset = 0L
    var count = 0L
    var total = 0L
}
