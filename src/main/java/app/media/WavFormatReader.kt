/*
 * Walks a WAVE file's chunks in stream order. It fills WavFormat from the fmt chunk and stops at
 * the data chunk, leaving the stream at its first sample byte. Offsets are counted by hand, so
 * every chunk other than data is consumed exactly, pad byte included. The encoding is filled in
 * even when parse returns false.
 */
package app.media

import java.io.DataInputStream
import java.io.InputStream

/**
 * Reads the header of a RIFF/WAVE file. Only the high-resolution PCM kinds that the WAV reader
 * converts to 16 bits are accepted; plain 8/16-bit PCM is left to the platform extractor.
 */
object WavFormatReader {
    enum class PcmEncoding {
        WAV_8BIT_INT,
        WAV_16BIT_INT,
        WAV_24BIT_INT,
        WAV_32BIT_INT,
        WAV_32BIT_FLOAT,
        WAV_64BIT_FLOAT,
        UNKNOWN,
    }

    class WavFormat {
        var frameSize = 0
        var sampleRate = 0
        var channels = 0
        var bitsPerSample = 0
        var encoding = PcmEncoding.UNKNOWN
        var dataSize = 0L
        /** Offset of the sample data from the start of the file, in bytes. */
        var dataOffset = 0L

        /**
         * Counts whole frames first, then microseconds: 1,411,200 bytes at 4 bytes a frame and
         * 44100 Hz give 352,800 frames, or 8,000,000 µs.
         */
        val durationUs: Long
            get() = if (frameSize > 0 && sampleRate > 0) dataSize / frameSize * 1_000_000L / sampleRate else 0L
    }

    private const val FORMAT_PCM = 1
    private const val FORMAT_IEEE_FLOAT = 3
    private const val FORMAT_EXTENSIBLE = 0xFFFE

    /**
     * Reads the stream up to the start of the sample data and fills [format]. Returns true only for
     * 24/32-bit integer and 32/64-bit float PCM.
     */
    fun parse(stream: InputStream, format: WavFormat): Boolean {
        val input = DataInputStream(stream)
        if (readTag(input) != "RIFF") return false
        readLe32(input)
        if (readTag(input) != "WAVE") return false
        // The RIFF tag, its size and the WAVE tag take the first 12 bytes.
        var offset = 12L
        // Stays -1 when data comes before any fmt chunk, and -1 maps to UNKNOWN.
        var formatTag = -1
        while (true) {
            val tag = readTag(input)
            // Chunk sizes are unsigned 32-bit; the mask keeps sizes of 2^31 or more positive,
            // since readLe32 returns them negative.
            val size = readLe32(input).toLong() and 0xffffffffL
            offset += 8
            when (tag) {
                "fmt " -> {
                    formatTag = readLe16(input)
                    format.channels = readLe16(input)
                    format.sampleRate = readLe32(input)
                    readLe32(input) // byte rate
                    format.frameSize = readLe16(input)
                    format.bitsPerSample = readLe16(input)
                    var read = 16L
                    // Extensible headers keep the real format code in the sub-format. The 10 bytes
                    // read here are the extension size, valid bits, mask and that code.
                    if (formatTag == FORMAT_EXTENSIBLE && size >= 40) {
                        readLe16(input) // extension size
                        readLe16(input) // valid bits
                        readLe32(input) // channel mask
                        formatTag = readLe16(input) // first two bytes of the sub-format GUID
                        read += 10
                    }
                    // Skips the rest of the chunk plus the pad byte of an odd size: size 16 skips
                    // 0, 18 skips 2, and an extensible 40 skips 14.
                    skipFully(input, size - read + (size and 1))
                }
                "data" -> {
                    format.dataSize = size
                    // offset already counts this chunk's 8-byte header, so it points at the first
                    // sample.
                    format.dataOffset = offset
                    break
                }
                else -> skipFully(input, size + (size and 1))
            }
            offset += size + (size and 1)
        }
        format.encoding = when {
            formatTag == FORMAT_PCM && format.bitsPerSample == 8 -> PcmEncoding.WAV_8BIT_INT
            formatTag == FORMAT_PCM && format.bitsPerSample == 16 -> PcmEncoding.WAV_16BIT_INT
            formatTag == FORMAT_PCM && format.bitsPerSample == 24 -> PcmEncoding.WAV_24BIT_INT
            formatTag == FORMAT_PCM && format.bitsPerSample == 32 -> PcmEncoding.WAV_32BIT_INT
            formatTag == FORMAT_IEEE_FLOAT && format.bitsPerSample == 32 -> PcmEncoding.WAV_32BIT_FLOAT
            formatTag == FORMAT_IEEE_FLOAT && format.bitsPerSample == 64 -> PcmEncoding.WAV_64BIT_FLOAT
            else -> PcmEncoding.UNKNOWN
        }
        // A missing fmt chunk leaves these at zero, so parse fails here.
        if (format.channels <= 0 || format.sampleRate <= 0 || format.frameSize <= 0) return false
        return when (format.encoding) {
            PcmEncoding.WAV_24BIT_INT, PcmEncoding.WAV_32BIT_INT,
            PcmEncoding.WAV_32BIT_FLOAT, PcmEncoding.WAV_64BIT_FLOAT -> true
            else -> false
        }
    }

    private fun readTag(input: DataInputStream): String {
        val b = ByteArray(4)
        input.readFully(b)
        return String(b, Charsets.US_ASCII)
    }

    /**
     * Low byte first: 0x44 then 0xAC give 0xAC44, which is 44100.
     */
    private fun readLe16(input: DataInputStream): Int =
        input.readUnsignedByte() or (input.readUnsignedByte() shl 8)

    private fun readLe32(input: DataInputStream): Int =
        readLe16(input) or (readLe16(input) shl 16)

    /**
     * skip may return 0 before the end. Reading one byte then either makes progress or throws
     * EOFException, so the loop cannot spin.
     */
    private fun skipFully(input: DataInputStream, count: Long) {
        var left = count
        while (left > 0) {
            val n = input.skip(left)
            if (n <= 0) {
                input.readByte()
                left--
            } else {
                left -= n
            }
        }
    }
}
