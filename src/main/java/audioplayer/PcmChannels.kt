/*
 * Takes the front stereo pair out of interleaved multichannel 16-bit PCM.
 */
package audioplayer

import java.nio.ByteBuffer

/**
 * Copies the first two 16-bit channels of each whole frame between the buffer's position and limit
 * into [dst], leaving the position as it was; returns the bytes written, four a frame.
 */
fun ByteBuffer.copyFrontPair(channelCount: Int, dst: ByteArray): Int {
    // With 6 channels a frame is 12 bytes and its first 4 are kept, so 120 bytes give 40. A
    // trailing partial frame is skipped, and dst needs four bytes for each whole frame.
    val frameBytes = channelCount * 2
    var i = position()
    var j = 0
    while (i + frameBytes <= limit()) {
        for (b in 0 until 4) dst[j + b] = get(i + b)
        i += frameBytes
        j += 4
    }
    return j
}
