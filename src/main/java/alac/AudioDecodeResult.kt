/*
 * Holds everything one open ALAC stream needs. AudioDecoder.open fills the demux tables and
 * replaces the placeholder decoder state. The decoding steps then advance the packet index, read
 * buffer and start offset. Failures during opening are recorded in the flag and message rather
 * than thrown.
 */
package alac

import streams.StreamOpener

/**
 * An opened ALAC file: the demuxed sample tables, the decoder state and the read position.
 */
class AudioDecodeResult(val stream: StreamOpener) {
    var hasError = false
    var errorMessage = ""

    val demux = Demux()
    /**
     * Starts as a placeholder with zero-length work buffers; open replaces it once the frame
     * length and channel count are known.
     */
    var alac = DecoderState(0, 0)

    /** Holds one compressed packet. */
    var readBuffer = ByteArray(0)
    /** Index of the next packet to decode. */
    var frameIndex = 0
    /** Output values to drop from the next decoded packet, after a seek. */
    var startOffset = 0

    /**
     * A sample-to-chunk row: from the chunk numbered firstChunk onward, each chunk holds
     * samplesPerChunk packets.
     */
    class ChunkEntry(val firstChunk: Int, val samplesPerChunk: Int)

    /**
     * A time-to-sample row: count consecutive packets, each lasting duration PCM frames.
     */
    class TimeEntry(val count: Int, val duration: Int)

    /**
     * The tables of the ALAC track of an MP4 file.
     */
    class Demux {
        var numChannels = 0
        var sampleSize = 0
        var sampleRate = 0
        var sampleSizes = IntArray(0)
        var sampleToChunk = arrayOf<ChunkEntry>()
        var chunkOffsets = IntArray(0)
        var timeToSample = arrayOf<TimeEntry>()
        /** The 24-byte ALACSpecificConfig, or null when the file holds no ALAC track. */
        var config: ByteArray? = null
    }

    /**
     * The frame decoder's state: the stream settings and the work buffers of both channels.
     */
    class DecoderState(val maxSamplesPerFrame: Int, val numChannels: Int) {
        var sampleSize = 0
        var bytesPerSample = 0
        var riceHistoryMult = 0
        var riceInitialHistory = 0
        var riceKModifier = 0

        var inputBuffer = ByteArray(0)
        var inputBufferIndex = 0
        var inputBufferBitAccumulator = 0

        val predictorCoefTable = IntArray(32)
        val predictorCoefTableA = IntArray(32)
        val predictorCoefTableB = IntArray(32)
        val predictErrorA = IntArray(maxSamplesPerFrame)
        val predictErrorB = IntArray(maxSamplesPerFrame)
        var outputSamplesA = IntArray(maxSamplesPerFrame)
        var outputSamplesB = IntArray(maxSamplesPerFrame)
        val uncompressedBytesA = IntArray(maxSamplesPerFrame)
        val uncompressedBytesB = IntArray(maxSamplesPerFrame)
    }
}
