package audio

/**
 * FFT settings of a PCM buffer: [fftSize] samples per channel go into one transform (as the
 * 4096-point sample asset), [capacityBytes] of 16-bit stereo PCM are kept in the ring.
 */
class AudioParams(
    val fftSize: Int = 4096,
    val capacityBytes: Int = 4 shl 20,
)
