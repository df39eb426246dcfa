/*
 * Splits one stored spectrum frame into the two channel arrays of a StereoFloats.
 */
package app.wave

import app.media.StereoFloats
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads a stored spectrum frame (the asset 4096.raw): little-endian float32, the left channel's
 * packed FFT output (a[2k] = Re k, a[2k+1] = Im k) followed by the right channel's, size floats
 * each, the layout FftBuffer.copyTo writes.
 */
class WaveParser {
    fun parse(buffer: ByteBuffer, dst: StereoFloats) {
        // duplicate leaves the caller's buffer position and byte order as they were.
        val floats = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
        // n is capped at half the available floats. A short buffer fills only the first n of each
        // channel; floats beyond two channels' worth are ignored.
        val n = minOf(dst.size, floats.remaining() / 2)
        floats.get(dst.left, 0, n)
        floats.get(dst.right, 0, n)
    }
}
