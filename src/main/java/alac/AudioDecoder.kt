/*
 * Opens Apple Lossless audio stored in MP4. open reads top-level atoms until moov, walks its
 * containers to take the first ALAC track's tables and config, sizes the decoder state and read
 * buffer from them, and seeks to the first chunk. getSampleInfo and getNumSamples then answer from
 * the size and time-to-sample tables. For decoding, the bit reader walks a DecoderState's input
 * buffer MSB-first. entropyRiceDecode turns those bits into prediction errors, and
 * predictorDecompressFirAdapt rebuilds samples from the errors in place while adapting its
 * coefficient table. All of these share the cursor and buffers held in DecoderState.
 */
package alac

import streams.StreamOpener
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Apple Lossless (ALAC) in MP4: the demuxer of the sample tables and the bit-level parts of the
 * frame decoder (bit reader, adaptive Golomb-Rice entropy decoder, adaptive FIR predictor).
 */
object AudioDecoder {
    /**
     * Nine 1 bits in a row take the prefix past this count, which switches entropyDecodeValue to a
     * raw escape value.
     */
    private const val RICE_THRESHOLD = 8
    /**
     * Caps the moov body read into memory at 64 MiB (64 shl 20 bytes); a moov whose size field is
     * 0 is read up to this cap.
     */
    private const val MAX_MOOV_SIZE = 64 shl 20

    /**
     * Reads the MP4 structure and the ALAC settings and leaves the stream at the first packet. A
     * file that is not ALAC in MP4 gives a result with [AudioDecodeResult.hasError] set.
     */
    fun open(stream: StreamOpener): AudioDecodeResult {
        // Created before the try, so every failure still returns a result that carries the stream
        // and the error.
        val result = AudioDecodeResult(stream)
        try {
            val demux = result.demux
            readMoov(stream, demux)
            // A file whose tracks hold no ALAC sample entry stops here, since config stays null.
            val config = demux.config ?: throw IOException("No ALAC track found")
            val cookie = ByteBuffer.wrap(config)
            // The config's first four bytes, read big-endian (ByteBuffer's default), are the frame
            // length that sizes every per-frame work buffer in DecoderState.
            val frameLength = cookie.getInt(0)
            val bitDepth = config[5].toInt() and 0xff
            val channels = config[9].toInt() and 0xff
            // Values from the sample entry take precedence; the config fills only those the entry
            // left at zero.
            if (demux.numChannels == 0) demux.numChannels = channels
            if (demux.sampleSize == 0) demux.sampleSize = bitDepth
            val rate = cookie.getInt(20)
            // A zero rate in the config keeps the sample entry's rate.
            if (rate != 0) demux.sampleRate = rate
            result.alac = AudioDecodeResult.DecoderState(frameLength, demux.numChannels).apply {
                sampleSize = bitDepth
                riceHistoryMult = config[6].toInt() and 0xff
                riceInitialHistory = config[7].toInt() and 0xff
                riceKModifier = config[8].toInt() and 0xff
                // Bytes per output frame across all channels: for 16-bit stereo, 16 / 8 * 2 = 4.
                bytesPerSample = sampleSize / 8 * numChannels
            }
            // Sized to the largest packet so any packet fits, and at least one byte so an empty
            // size table still gives a usable buffer.
            result.readBuffer = ByteArray(maxOf(demux.sampleSizes.maxOrNull() ?: 0, 1))
            if (demux.chunkOffsets.isEmpty()) throw IOException("No ALAC samples found")
            // Offsets are stored as Int; the mask reads them as unsigned, so an offset above 2 GiB
            // does not turn negative.
            stream.seek(demux.chunkOffsets[0].toLong() and 0xffffffffL)
        } catch (e: Throwable) {
            result.hasError = true
            result.errorMessage = "ALAC open failed: $e"
        }
        return result
    }

    /**
     * Fills [info] for packet [sampleIndex]. Returns 0 when there is no such packet, else 1.
     */
    fun getSampleInfo(demux: AudioDecodeResult.Demux, sampleIndex: Int, info: SampleInfo): Int {
        // Any index outside the size table yields 0 and leaves info untouched.
        if (sampleIndex < 0 || sampleIndex >= demux.sampleSizes.size) return 0
        info.byteSize = demux.sampleSizes[sampleIndex]
        // Walks the run-length rows while counting the packets before each one. With rows (3 x
        // 4096) and (1 x 1200), index 3 passes the first row (first becomes 3) and takes duration
        // 1200.
        var first = 0
        for (entry in demux.timeToSample) {
            if (sampleIndex < first + entry.count) {
                info.duration = entry.duration
                return 1
            }
            first += entry.count
        }
        // An index past every row's packets gives 0, although byteSize has already been set.
        return 0
    }

    /**
     * The number of PCM frames of the whole file.
     */
    fun getNumSamples(decoder: AudioDecodeResult): Int {
        // Summed as Long so each count times duration adds without overflow; rows (10 x 4096) and
        // (1 x 1000) give 40960 + 1000 = 41960.
        var total = 0L
        for (entry in decoder.demux.timeToSample) total += entry.count.toLong() * entry.duration
        return total.toInt()
    }

    // --- MP4 demuxer ---

    private fun readMoov(stream: StreamOpener, demux: AudioDecodeResult.Demux) {
        // Sixteen bytes, so a 64-bit extended size can follow the 8-byte header.
        val header = ByteArray(16)
        var first = true
        // Steps over top-level atoms one by one until moov; only moov's body is read, and the
        // others are skipped.
        while (true) {
            if (stream.read(header, 0, 8) < 8) throw IOException("No moov atom found")
            val buf = ByteBuffer.wrap(header)
            var size = buf.getInt(0).toLong() and 0xffffffffL
            val type = String(header, 4, 4, Charsets.ISO_8859_1)
            // The first atom must be ftyp, so a file that is not MP4 fails at once.
            if (first && type != "ftyp") throw IOException("Not an MP4 file")
            first = false
            var headerSize = 8L
            // A size of 1 means the real size is the 64-bit value after the type, which makes the
            // header 16 bytes.
            if (size == 1L) {
                if (stream.read(header, 8, 8) < 8) throw IOException("Truncated atom")
                size = buf.getLong(8)
                headerSize = 16L
            }
            if (type == "moov") {
                // Size 0 means the atom runs to the end of the file, so the read goes up to the
                // cap.
                val bodySize = if (size == 0L) MAX_MOOV_SIZE.toLong() else size - headerSize
                if (bodySize < 0 || bodySize > MAX_MOOV_SIZE) throw IOException("Bad moov size")
                val body = ByteArray(bodySize.toInt())
                val n = stream.read(body, 0, body.size)
                // Only the bytes actually read are parsed; a negative count gives an empty buffer.
                parseContainer(ByteBuffer.wrap(body, 0, maxOf(n, 0)), demux)
                return
            }
            // Outside moov, a size of 0 or one below the header leaves no way to skip ahead, so
            // the search fails.
            if (size == 0L || size < headerSize) throw IOException("No moov atom found")
            stream.skip(size - headerSize)
        }
    }

    /**
     * Walks the atoms in [buf] between its position and limit, descending into the containers on
     * the way to the sample table. Only the first track with an ALAC sample entry is kept.
     */
    private fun parseContainer(buf: ByteBuffer, demux: AudioDecodeResult.Demux) {
        // A child needs eight bytes for its size and type; fewer bytes end the walk.
        while (buf.remaining() >= 8) {
            val start = buf.position()
            val size = buf.getInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { buf.get(it) }.toString(Charsets.ISO_8859_1)
            // Ends are clamped to the parent's limit, so a child cannot read past its container;
            // size 0 runs to the limit.
            val end = if (size == 0L) buf.limit() else (start + size).coerceAtMost(buf.limit().toLong()).toInt()
            // A size below the 8-byte header would never advance the position, so the walk stops.
            if (end < start + 8) return
            // A duplicate with its own limit lets the child parse without moving buf, whose
            // position is then set to end.
            val body = buf.duplicate().apply { limit(end) }
            when (type) {
                "trak" -> {
                    // Once a track has given a config, later tracks are ignored.
                    if (demux.config == null) {
                        // Each track parses into a fresh Demux, so tables from a track that is not
                        // ALAC never mix into the result.
                        val track = AudioDecodeResult.Demux()
                        parseContainer(body, track)
                        if (track.config != null) copyTrack(track, demux)
                    }
                }
                "mdia", "minf", "stbl" -> parseContainer(body, demux)
                "stsd" -> parseStsd(body, demux)
                "stts" -> {
                    // Skips the version and flags word, as each full-box table below does.
                    body.getInt()
                    val count = body.getInt()
                    demux.timeToSample = Array(count) { AudioDecodeResult.TimeEntry(body.getInt(), body.getInt()) }
                }
                "stsz" -> {
                    body.getInt()
                    val uniform = body.getInt()
                    val count = body.getInt()
                    // A non-zero uniform size means every packet has that size and no per-packet
                    // table follows.
                    demux.sampleSizes = IntArray(count) { if (uniform != 0) uniform else body.getInt() }
                }
                "stsc" -> {
                    body.getInt()
                    val count = body.getInt()
                    demux.sampleToChunk = Array(count) {
                        // The third field of each row, the sample description index, is read and
                        // dropped.
                        AudioDecodeResult.ChunkEntry(body.getInt(), body.getInt()).also { body.getInt() }
                    }
                }
                "stco" -> {
                    body.getInt()
                    val count = body.getInt()
                    demux.chunkOffsets = IntArray(count) { body.getInt() }
                }
                "co64" -> {
                    body.getInt()
                    val count = body.getInt()
                    demux.chunkOffsets = IntArray(count) { body.getLong().toInt() }
                }
            }
            // Moves to the child's end, however much the child's parser consumed.
            buf.position(end)
        }
    }

    /**
     * Copies references rather than arrays, so the result shares the track's tables.
     */
    private fun copyTrack(from: AudioDecodeResult.Demux, to: AudioDecodeResult.Demux) {
        to.numChannels = from.numChannels
        to.sampleSize = from.sampleSize
        to.sampleRate = from.sampleRate
        to.sampleSizes = from.sampleSizes
        to.sampleToChunk = from.sampleToChunk
        to.chunkOffsets = from.chunkOffsets
        to.timeToSample = from.timeToSample
        to.config = from.config
    }

    /**
     * The sample description: an 'alac' audio sample entry holding an 'alac' atom with the
     * ALACSpecificConfig.
     */
    private fun parseStsd(body: ByteBuffer, demux: AudioDecodeResult.Demux) {
        // Skips version and flags, then reads the number of sample entries.
        body.getInt()
        val count = body.getInt()
        repeat(count) {
            // Stops when an entry header would not fit.
            if (body.remaining() < 8) return
            val start = body.position()
            val size = body.getInt()
            val type = ByteArray(4).also { body.get(it) }.toString(Charsets.ISO_8859_1)
            val end = (start + size).coerceAtMost(body.limit())
            // 36 bytes is the smallest audio sample entry: the 8-byte header, 8 bytes of reserved
            // and data-reference fields, then 20 bytes of audio fields.
            if (type == "alac" && end - start >= 36) {
                body.position(start + 16)
                // Read at the absolute offset start + 16, the entry version decides how many extra
                // bytes come before the child atoms.
                val version = body.getShort(start + 16).toInt()
                demux.numChannels = body.getShort(start + 24).toInt() and 0xffff
                demux.sampleSize = body.getShort(start + 26).toInt() and 0xffff
                // The rate is 16.16 fixed point, and the shift keeps the integer part: 0xAC440000
                // gives 44100.
                demux.sampleRate = (body.getInt(start + 32) ushr 16)
                // Version 1 entries carry 16 more bytes and version 2 entries carry 36 more before
                // the children.
                var child = start + 36 + when (version) {
                    1 -> 16
                    2 -> 36
                    else -> 0
                }
                // Needs room for the child's 12-byte header (size, type and version/flags) plus
                // the 24-byte config.
                while (child + 12 + 24 <= end) {
                    val childSize = body.getInt(child)
                    val childType = ByteArray(4).also { b -> for (i in 0..3) b[i] = body.get(child + 4 + i) }
                        .toString(Charsets.ISO_8859_1)
                    if (childType == "alac") {
                        // The config starts after the 12-byte full-box header; the first one found
                        // ends the search.
                        demux.config = ByteArray(24).also { c -> for (i in 0..23) c[i] = body.get(child + 12 + i) }
                        return
                    }
                    // A child size below 8 would stall or step backwards, so the scan stops.
                    if (childSize < 8) break
                    child += childSize
                }
            }
            // Jumps to the next entry even when this one was read only in part.
            body.position(end)
        }
    }

    // --- bit reader ---

    private fun byteAt(state: AudioDecodeResult.DecoderState, index: Int): Int =
        if (index < state.inputBuffer.size) state.inputBuffer[index].toInt() and 0xff else 0

    /**
     * Reads up to 16 bits at the cursor; bytes past the buffer read as 0 through byteAt.
     */
    private fun readBits16(state: AudioDecodeResult.DecoderState, bits: Int): Int {
        if (bits == 0) return 0
        val index = state.inputBufferIndex
        // Three bytes cover 16 bits from any bit offset, since 7 + 16 = 23 fits in 24.
        var result = (byteAt(state, index) shl 16) or (byteAt(state, index + 1) shl 8) or byteAt(state, index + 2)
        // Drops the bits already consumed, then keeps the next ones: byte 0xB6 (10110110) at
        // offset 3 with bits 5 gives 10110 = 22, and the cursor moves to the next byte at offset
        // 0.
        result = (result shl state.inputBufferBitAccumulator) and 0x00ffffff
        result = result ushr (24 - bits)
        val accumulator = state.inputBufferBitAccumulator + bits
        // Whole bytes passed move the index, and the remainder stays as the bit offset within the
        // current byte.
        state.inputBufferIndex += accumulator shr 3
        state.inputBufferBitAccumulator = accumulator and 7
        return result
    }

    /**
     * Reads 0 to 32 bits, most significant first.
     */
    fun readBits(state: AudioDecodeResult.DecoderState, bits: Int): Int {
        var n = bits
        var result = 0
        // Beyond 16 bits, the high part is read first and shifted up, then the rest: 20 bits reads
        // 16, shifts them left by 4, then ORs in 4 more.
        if (n > 16) {
            n -= 16
            result = readBits16(state, 16) shl n
        }
        return result or readBits16(state, n)
    }

    private fun readBit(state: AudioDecodeResult.DecoderState): Int {
        // Counts bit offsets from the most significant bit of each byte.
        val result = (byteAt(state, state.inputBufferIndex) shr (7 - state.inputBufferBitAccumulator)) and 1
        val accumulator = state.inputBufferBitAccumulator + 1
        state.inputBufferIndex += accumulator shr 3
        state.inputBufferBitAccumulator = accumulator and 7
        return result
    }

    private fun unreadBits(state: AudioDecodeResult.DecoderState, bits: Int) {
        // A negative accumulator borrows from the byte index through the arithmetic shift: offset
        // 0 minus 1 gives -1, -1 shr 3 = -1 steps back one byte, and -1 and 7 = 7 points at that
        // byte's last bit.
        val accumulator = state.inputBufferBitAccumulator - bits
        state.inputBufferIndex += accumulator shr 3
        state.inputBufferBitAccumulator = accumulator and 7
    }

    // --- entropy decoder ---

    private fun entropyDecodeValue(state: AudioDecodeResult.DecoderState, readSampleSize: Int, k: Int, mask: Int): Int {
        // x counts the unary prefix, which stops counting once it passes RICE_THRESHOLD.
        var x = 0
        // the number of 1 bits before a 0 is the Rice value
        while (x <= RICE_THRESHOLD && readBit(state) != 0) x++
        if (x > RICE_THRESHOLD) {
            // escape: the value is stored raw
            val value = readBits(state, readSampleSize)
            // Keeps only readSampleSize low bits: 16 keeps 0 to 65535, and 32 keeps all of them.
            x = value and (-1 ushr (32 - readSampleSize))
        } else if (k != 1) {
            // The value is prefix times (2^k - 1) plus extra - 1. An extra of 0 or 1 means its
            // last bit belongs to the next code, so that bit is handed back. For example, k 3,
            // prefix 2 and extra 5 give 2 * 7 + 4 = 18.
            val extraBits = readBits(state, k)
            x *= ((1 shl k) - 1) and mask
            if (extraBits > 1) x += extraBits - 1 else unreadBits(state, 1)
        }
        return x
    }

    /**
     * Decodes [outputSize] prediction errors with the adaptive Golomb-Rice code, including the
     * run-length coded blocks of zeros.
     */
    fun entropyRiceDecode(
        state: AudioDecodeResult.DecoderState,
        output: IntArray,
        outputSize: Int,
        readSampleSize: Int,
        initialHistory: Int,
        kModifier: Int,
        historyMult: Int,
        kModifierMask: Int,
    ) {
        // history tracks recent magnitudes and picks k for each value; signModifier adds 1 to the
        // value that follows a zero run.
        var history = initialHistory
        var signModifier = 0
        var outputCount = 0
        while (outputCount < outputSize) {
            // k is floor(log2((history shr 9) + 3)), capped at kModifier. With history 10000 and
            // kModifier 14, (10000 shr 9) + 3 = 22 and 31 - 14 - 27 = -10, so k = 4.
            var k = 31 - kModifier - Integer.numberOfLeadingZeros((history shr 9) + 3)
            k = if (k < 0) k + kModifier else kModifier
            var decodedValue = entropyDecodeValue(state, readSampleSize, k, -1)
            decodedValue += signModifier
            // Undoes the zigzag mapping, in which even codes are positive and odd codes negative:
            // 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2.
            var finalValue = (decodedValue + 1) / 2
            // the sign is stored in the low bit
            if (decodedValue and 1 != 0) finalValue = -finalValue
            output[outputCount] = finalValue
            signModifier = 0

            // Moves history toward the new value by historyMult/512 of the gap; a value above
            // 0xFFFF pins it at 0xFFFF.
            history += decodedValue * historyMult - ((history * historyMult) shr 9)
            if (decodedValue > 0xFFFF) history = 0xFFFF

            // a run of zero samples
            if (history < 128 && outputCount + 1 < outputSize) {
                signModifier = 1
                // The run length's k grows as history falls; history 0 gives 32 + 0 - 24 = 8.
                k = Integer.numberOfLeadingZeros(history) + ((history + 16) shr 6) - 24
                // Run lengths use a 16-bit escape and apply kModifierMask to the multiplier.
                val blockSize = entropyDecodeValue(state, 16, k, kModifierMask)
                if (blockSize > 0) {
                    // Only the zeros that fit are written, but outputCount still jumps by the full
                    // run, which ends the loop when the run overshoots.
                    val zeros = minOf(blockSize, outputSize - outputCount - 1)
                    output.fill(0, outputCount + 1, outputCount + 1 + zeros)
                    outputCount += blockSize
                }
                // After a run longer than 0xFFFF, the next value gets no sign adjustment.
                if (blockSize > 0xFFFF) signModifier = 0
                // History restarts at zero after every run.
                history = 0
            }
            outputCount++
        }
    }

    /**
     * Treats the low bits as a signed value of that width: signExtend(0xFFFF, 16) = -1 and
     * signExtend(0x7FFF, 16) = 32767.
     */
    private fun signExtend(value: Int, bits: Int): Int = (value shl (32 - bits)) shr (32 - bits)

    /**
     * Turns the prediction errors in [buffer] into samples, in place, with the adaptive FIR
     * predictor; the coefficients in [coefTable] adapt as it goes.
     */
    fun predictorDecompressFirAdapt(
        buffer: IntArray,
        outputSize: Int,
        readSampleSize: Int,
        coefTable: IntArray,
        coefNum: Int,
        quantization: Int,
    ) {
        // the first sample is always the error itself
        if (coefNum == 0 || outputSize <= 1) return
        // The value 0x1f selects this mode instead of a 31-tap filter, and nothing adapts in it.
        if (coefNum == 0x1f) {
            // each error is a difference from the previous sample
            for (i in 0 until outputSize - 1) {
                buffer[i + 1] = signExtend(buffer[i] + buffer[i + 1], readSampleSize)
            }
            return
        }
        // warm-up samples
        for (i in 0 until minOf(coefNum, outputSize - 1)) {
            // The first coefNum + 1 samples have too little history for the filter, so they are
            // rebuilt as running sums.
            buffer[i + 1] = signExtend(buffer[i] + buffer[i + 1], readSampleSize)
        }
        for (i in coefNum + 1 until outputSize) {
            // base is the sample just before the window: for coefNum 4 and i 10, base is 5 and the
            // window is buffer[6..9], with coefTable[0] weighting buffer[9].
            val base = i - coefNum - 1
            var errorValue = buffer[i]
            var sum = 0
            for (j in 0 until coefNum) {
                sum += (buffer[base + coefNum - j] - buffer[base]) * coefTable[j]
            }
            // Adds half of 2^quantization before the shift so the sum rounds to nearest:
            // quantization 9 adds 256, then divides by 512.
            var outValue = (1 shl (quantization - 1)) + sum
            outValue = outValue shr quantization
            // The prediction is relative to base, so base and the error are added back.
            outValue = outValue + buffer[base] + errorValue
            buffer[i] = signExtend(outValue, readSampleSize)

            // A positive error means the prediction was low. Starting with the oldest tap, each
            // coefficient is nudged by one in the direction that raises the prediction, and the
            // error shrinks by that tap's weighted share until it is no longer positive.
            if (errorValue > 0) {
                var predictorNum = coefNum - 1
                while (predictorNum >= 0 && errorValue > 0) {
                    var value = buffer[base] - buffer[base + coefNum - predictorNum]
                    if (value > 0) {
                        coefTable[predictorNum] -= 1
                        // (coefNum - predictorNum) weights newer taps more: the oldest tap counts
                        // once and the newest counts coefNum times.
                        errorValue -= (value shr quantization) * (coefNum - predictorNum)
                    } else if (value < 0) {
                        coefTable[predictorNum] += 1
                        value = -value
                        errorValue -= (value shr quantization) * (coefNum - predictorNum)
                    }
                    predictorNum--
                }
            } else if (errorValue < 0) {
                var predictorNum = coefNum - 1
                while (predictorNum >= 0 && errorValue < 0) {
                    var value = buffer[base] - buffer[base + coefNum - predictorNum]
                    if (value > 0) {
                        coefTable[predictorNum] += 1
                        errorValue -= ((-value) shr quantization) * (coefNum - predictorNum)
                    } else if (value < 0) {
                        coefTable[predictorNum] -= 1
                        value = -value
                        errorValue -= ((-value) shr quantization) * (coefNum - predictorNum)
                    }
                    predictorNum--
                }
            }
        }
    }
}
