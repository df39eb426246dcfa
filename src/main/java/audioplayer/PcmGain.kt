package audioplayer

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Applies a gain to 16-bit little-endian PCM in place, clamping to the 16-bit range.
 */
class PcmGain {
    fun process(bytes: ByteArray, size: Int, gain: Float) {
        var i = 0
        while (i + 1 < size) {
            val sample = (bytes[i].toInt() and 0xff) or (bytes[i + 1].toInt() shl 8)
            val scaled = (sample * gain).roundToInt().coerceIn(-32768, 32767)
            bytes[i] = scaled.toByte()
            bytes[i + 1] = (scaled shr 8).toByte()
            i += 2
        }
    }

    companion object {
        /**
         * Maps the volume slider's value (-1..1, 1 = unchanged) to a linear gain: 30 dB per unit
         * below 1, so 1 gives 1.0, 0 gives -30 dB and -1 gives -60 dB.
         */
        fun volumeToGain(volume: Float): Float {
            if (volume >= 1f) return 1f
            return 10f.pow((volume - 1f) * 1.5f)
        }
    }
}
