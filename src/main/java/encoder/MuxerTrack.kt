/*
 * Holds one muxer track's state: its index and log tag, format, EOS flag, write counters and the
 * list of pending cached samples. Muxer locks the instance while it changes these.
 */
package encoder

import android.media.MediaCodec
import android.media.MediaFormat
import mediaengine.AudioEngine
import java.nio.ByteBuffer

class MuxerTrack(engine: AudioEngine, val trackIndex: Int) {
    val logger = engine.logger
    val tag = "MUX-${trackIndex}"

    data class Cache(
        val offset: Int = 0,
        val size: Int,
        val presentationTimeUs: Long,
        val flags: Int,
        val data: ByteBuffer,
    )

    var format: MediaFormat? = null
    var formatReady = false
    var eos = false

    // The names the encode session reads these by.
    val finished get() = eos
    val ready get() = formatReady

    var bytesWritten = 0L
    var lastTimestamp = 0L
    var cachedBytes = 0L
    val samples = mutableListOf<Cache>()

    val bufferInfo = MediaCodec.BufferInfo()
}
