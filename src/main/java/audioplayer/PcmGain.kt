/*
 * Volume scaling for 16-bit PCM buffers.
 */
package audioplayer

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Applies a gain to 16-bit little-endian PCM in place, clamping to the 16-bit range.
 */
class PcmGain {
    fun process(bytes: ByteArray, size: Int, gain: Float) {
        var i = 0
        // An odd last byte within size is left unchanged.
        while (i + 1 < size) {
            // The low byte is masked to 0..255 and the high byte keeps its sign, which rebuilds
            // the signed sample.
            val sample = (bytes[i].toInt() and 0xff) or (bytes[i + 1].toInt() shl 8)
            // Without the clamp a loud sample would wrap around: 20000 times a gain of 2 is 40000,
            // which is stored as 32767.
            val scaled = (sample * gain).roundToInt().coerceIn(-32768, 32767)
            bytes[i] = scaled.toByte()
            bytes[i + 1] = (scaled shr 8).toByte()
            i += 2
        }
    }

    companion object {
        /**
         * Maps a track volume (-1..1, 0 = unchanged, the saved default) to a linear gain of two to
         * that power: 1 doubles the level (+6 dB), -1 halves it.
         */
        fun volumeToGain(volume: Float): Float = 2f.pow(volume)
    }
}
