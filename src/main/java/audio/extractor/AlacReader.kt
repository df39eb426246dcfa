/*
 * Decodes an ALAC stream frame by frame into PCM and serves it through the AudioTrackSource calls
 * that a MediaExtractor-style consumer makes. prepare opens the decoder and works out the channel
 * count, sample width and rate. Each readSampleData call then parses one compressed frame, writes
 * interleaved samples into outputBuffer, drops any seek remainder and packs the result into the
 * caller's ByteBuffer. posTime counts output bytes and drives getSampleTime, while seekTo reopens
 * the stream, finds the frame holding the target and leaves startOffset for the next read to drop.
 * prepare must succeed before any other call, because decoder is lateinit and outputBuffer starts
 * empty.
 */
package audio.extractor

import alac.AudioDecodeResult
import alac.AudioDecoder
import android.content.Context
import android.media.AudioFormat
import android.media.MediaFormat
import android.net.Uri
import alac.SampleInfo
import logging.Logger
import mediaengine.AudioEngine
import streams.StreamOpener
import java.io.IOException
import java.nio.ByteBuffer

class AlacReader(
    val engine: AudioEngine,
) : AudioTrackSource {
    val context: Context = engine.context

    /**
     * Stays 0 until prepare succeeds and then becomes 1; getTrackCount returns it, and
     * getSampleTrackIndex needs it to be at least 1.
     */
    var outputCount = 0

    var uri: Uri = Uri.EMPTY
    lateinit var decoder: AudioDecodeResult

    /**
     * Scratch space for one decoded frame as ints: one int per sample for 16-bit output, or three
     * single-byte ints per sample for 24-bit output. prepare sizes it, and its length caps how
     * many samples a frame may produce.
     */
    var outputBuffer = IntArray(0)
    /**
     * Starts true so that readSampleData returns -1 before prepare; prepare clears it, and the
     * first read that produces no data sets it again.
     */
    var endOfStream = true
    var channels: Int = 0

    var numSamples: Int = 0

    var bytesPerSample: Int = 0

    var sampleRate: Int = 0
    var bitsPerSample: Int = 0
    /**
     * Running count of output bytes, measured before the 24-bit repacking (three per 24-bit
     * sample), so that it converts to time using channels, bytesPerSample and sampleRate.
     */
    var posTime: Int = 0

    /**
     * Requires prepare to have run, because decoder is lateinit. prepare assigns decoder before
     * its error check, so a release after a failed prepare still finds a stream to close.
     */
    override fun release() {
        val stream = decoder.stream
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                // Ignore exceptions while closing
            }
        }
    }

    override fun advance(): Boolean = !endOfStream

    /**
     * There is only one track, so there is nothing to select.
     */
    override fun selectTrack() {
    }

    /**
     * Reports track 0 only while a prepared stream still has data, and -1 before prepare or once
     * the end is reached.
     */
    override fun getSampleTrackIndex(): Int = if (outputCount >= 1 && !endOfStream) 0 else -1

    /**
     * Converts output bytes to microseconds. For example, posTime 176400 with 2 channels, 2 bytes
     * per sample and 44100 Hz gives 176400*1000000/2/2/44100 = 1000000 µs. Multiplying by a Long
     * first keeps the product out of Int range, and the divisors are only nonzero after prepare.
     */
    override fun getSampleTime(): Long = posTime * 1_000_000L / channels / bytesPerSample / sampleRate

    /**
     * Decodes the next frame, packs it into byteBuf from position 0 and returns the byte count,
     * which is also set as the limit. When no frame remains it returns -1 and marks the end of the
     * stream. byteBuf must be array-backed, because its backing array is written directly.
     */
    override fun readSampleData(byteBuf: ByteBuffer): Int {
        if (endOfStream) {
            return -1
        }
        val sampleInfo = SampleInfo()
        val inBuf = decoder.readBuffer
        val stream = decoder.stream
        val frameIndex = decoder.frameIndex
        val demux = decoder.demux
        var size: Int

        // A frame index past the sample-size table, or a sample lookup that returns 0, gives size
        // 0, which leads to the end-of-stream branch below.
        if (frameIndex >= demux.sampleSizes.size || AudioDecoder.getSampleInfo(demux, frameIndex, sampleInfo) == 0) {
            size = 0
        } else {
            val bytesToRead = sampleInfo.byteSize
            try {
                stream.read(inBuf, 0, bytesToRead)
            } catch (e: Exception) {
                System.err.println("stream_read: exception thrown: $e")
            }

            val reader = decoder.alac
            // samples per frame that fit both the decoder buffers and the output buffer
            val sampleLimit =
                minOf(
                    reader.maxSamplesPerFrame,
                    outputBuffer.size / (maxOf(reader.numChannels, 2) * 3),
                ).coerceAtLeast(0)
            // Example of the limit: a 73728-int buffer with two channels allows 73728/(2*3) =
            // 12288 samples, so a decoder maximum of 4096 wins and outputSamples starts at 4096.
            var outputSamples = sampleLimit
            // Points the bit reader at the new frame bytes and rewinds it, so every readBits call
            // below starts at the frame's first bit.
            reader.inputBuffer = inBuf
            reader.inputBufferBitAccumulator = 0
            reader.inputBufferIndex = 0

            // Read element (TAG) and check if its SCE or CPE
            val elemTag = AudioDecoder.readBits(reader, 3)
            // Default byte count for the frame; a header that carries an explicit sample count
            // replaces it.
            var outputSize = reader.bytesPerSample * outputSamples
            val uncompressedBytesA = reader.uncompressedBytesA

            // Tag 0 is decoded as one channel and tag 1 as a channel pair; any other tag skips
            // both branches.
            if (elemTag == 0) { // single channel
                AudioDecoder.readBits(reader, 4) // instance tag
                AudioDecoder.readBits(reader, 12) // unused header bits
                val hasSize = AudioDecoder.readBits(reader, 1)
                var bytesShifted = AudioDecoder.readBits(reader, 2)
                val isNotCompressed = AudioDecoder.readBits(reader, 1)
                if (hasSize != 0) {
                    // The stored count is clamped to 0..sampleLimit, so a corrupt header cannot
                    // index past the decoder or output arrays.
                    outputSamples = AudioDecoder.readBits(reader, 32).coerceIn(0, sampleLimit)
                    outputSize = outputSamples * reader.bytesPerSample
                }
                val sampleSize = reader.sampleSize
                val shiftedBits = bytesShifted * 8
                // The shifted-out bytes are carried separately, so the entropy coder works on
                // fewer bits; for example, 24-bit samples with bytesShifted 1 are coded in 16
                // bits.
                val readSampleSize = sampleSize - shiftedBits

                if (isNotCompressed == 0) {
                    val coefTable = reader.predictorCoefTable
                    // These two 8-bit fields are interlacing values that only the channel-pair
                    // path uses; here they are read and discarded to keep the bit position
                    // aligned.
                    AudioDecoder.readBits(reader, 8)
                    AudioDecoder.readBits(reader, 8)
                    val predictionType = AudioDecoder.readBits(reader, 4)
                    val predictionQuantization = AudioDecoder.readBits(reader, 4)
                    val riceModifier = AudioDecoder.readBits(reader, 3)
                    val coefNum = AudioDecoder.readBits(reader, 5)
                    for (i in 0..<coefNum) {
                        var coefficient = AudioDecoder.readBits(reader, 16)
                        // Turns the unsigned 16-bit field into a signed coefficient: 65535 becomes
                        // -1, while 32767 stays as it is.
                        if (coefficient > 32767) {
                            coefficient -= 65536
                        }
                        coefTable[i] = coefficient
                    }
                    // The low shifted bytes of every sample come first in the bitstream, before
                    // the entropy-coded residuals, so they must be read in this order.
                    if (bytesShifted != 0) {
                        for (i in 0..<outputSamples) {
                            uncompressedBytesA[i] = AudioDecoder.readBits(reader, shiftedBits)
                        }
                    }

                    val kModifier = reader.riceKModifier
                    // Decodes the residuals into predictErrorA. The history multiplier is scaled
                    // by the frame's rice modifier: a multiplier of 40 and a modifier of 4 give
                    // 40/4*4 = 40, and a k modifier of 14 gives a mask of 16383.
                    AudioDecoder.entropyRiceDecode(
                        reader,
                        reader.predictErrorA,
                        outputSamples,
                        readSampleSize,
                        reader.riceInitialHistory,
                        kModifier,
                        reader.riceHistoryMult / 4 * riceModifier,
                        (1 shl kModifier) - 1,
                    )

                    // Only prediction type 0 goes through the adaptive FIR predictor. It rebuilds
                    // the samples in place, so the error buffer itself becomes the sample buffer;
                    // for other types outputSamplesA is not reassigned.
                    if (predictionType == 0) {
                        val errorBuffer = reader.predictErrorA
                        AudioDecoder.predictorDecompressFirAdapt(errorBuffer, outputSamples, readSampleSize, coefTable, coefNum, predictionQuantization)
                        reader.outputSamplesA = errorBuffer
                    } else {
                        System.err.println("FIXME: unhandled predicition type: $predictionType")
                    }
                } else {
                    // uncompressed samples
                    if (sampleSize <= 16) {
                        for (i in 0..<outputSamples) {
                            val bitVal = AudioDecoder.readBits(reader, reader.sampleSize)
                            val bits = 32 - reader.sampleSize
                            // Shifting left and then arithmetically right sign-extends a
                            // sampleSize-bit value; for example, a 16-bit 0xFFFF becomes -1.
                            reader.outputSamplesA[i] = bitVal shl bits shr bits
                        }
                    } else {
                        // Wider samples arrive as 16 bits plus the remaining bits. Masking to 24
                        // bits, flipping bit 23 and subtracting 8388608 maps 0xFFFFFF to -1 and
                        // 0x7FFFFF to 8388607.
                        for (i in 0..<outputSamples) {
                            val half1 = AudioDecoder.readBits(reader, 16)
                            val restBits = reader.sampleSize - 16
                            // sign-extend the 24-bit value
                            val predicted = ((((half1 shl restBits) or AudioDecoder.readBits(reader, restBits)) and 0xffffff) xor 0x800000) - 8388608
                            reader.outputSamplesA[i] = predicted
                        }
                    }
                    // Uncompressed samples are read at full width, so clearing bytesShifted keeps
                    // the output loops from merging in low bytes left over from an earlier frame.
                    bytesShifted = 0
                }

                // The output layout depends on the stream's sample size; 20- and 32-bit streams
                // only log and leave outputBuffer unchanged.
                when (reader.sampleSize) {
                    16 -> {
                        for (i in 0..<outputSamples) {
                            val sample = reader.outputSamplesA[i]
                            val pos = reader.numChannels * i
                            // Each sample goes at numChannels*i with a zero after it; with one
                            // channel, that zero falls in the next sample's slot and is
                            // overwritten on the next pass.
                            outputBuffer[pos] = sample
                            outputBuffer[pos + 1] = 0
                        }
                    }
                    24 -> {
                        for (i in 0..<outputSamples) {
                            var sample = reader.outputSamplesA[i]
                            if (bytesShifted != 0) {
                                val m = bytesShifted * 8
                                // Restores the shifted-out low bytes; for example, bytesShifted 1,
                                // sample 0x1234 and stored byte 0xAB give 0x1234AB.
                                sample = (sample shl m) or ((-1 shl m).inv() and uncompressedBytesA[i])
                            }
                            // output is always 3 bytes wide
                            val pos = reader.numChannels * i * 3
                            // Writes the sample as three little-endian byte values and zeroes the
                            // next three ints; with one channel, the following sample overwrites
                            // those zeros.
                            outputBuffer[pos + 0] = sample and 0xFF
                            outputBuffer[pos + 1] = sample shr 8 and 0xFF
                            outputBuffer[pos + 2] = sample shr 16 and 0xFF
                            outputBuffer[pos + 3] = 0
                            outputBuffer[pos + 4] = 0
                            outputBuffer[pos + 5] = 0
                        }
                    }
                    20, 32 -> System.err.println("FIXME: unimplemented sample size " + reader.sampleSize)
                }
            } else if (elemTag == 1) { // channel pair
                AudioDecoder.readBits(reader, 4) // element instance tag
                AudioDecoder.readBits(reader, 12) // unused header bits
                val hasSize = AudioDecoder.readBits(reader, 1)
                var bytesShifted = AudioDecoder.readBits(reader, 2)
                val isNotCompressed = AudioDecoder.readBits(reader, 1)
                if (hasSize != 0) {
                    outputSamples = AudioDecoder.readBits(reader, 32).coerceIn(0, sampleLimit)
                    outputSize = outputSamples * reader.bytesPerSample
                }
                val sampleSize = reader.sampleSize
                val shiftedBits = bytesShifted * 8
                // Each channel of the pair is decoded with one more bit than the mono path uses
                // for the same sample size.
                val readSampleSize = sampleSize - shiftedBits + 1
                val uncompressedBytesB = reader.uncompressedBytesB
                val interlacingShift: Int
                val interlacingLeftWeight: Int

                if (isNotCompressed == 0) {
                    val coefTableA = reader.predictorCoefTableA
                    val coefTableB = reader.predictorCoefTableB
                    // These two values control how channel B is mixed back into A in the 16- and
                    // 24-bit output loops; a weight of 0 selects plain stereo.
                    interlacingShift = AudioDecoder.readBits(reader, 8)
                    interlacingLeftWeight = AudioDecoder.readBits(reader, 8)

                    val predictionTypeA = AudioDecoder.readBits(reader, 4)
                    val predictionQuantizationA = AudioDecoder.readBits(reader, 4)
                    val riceModifierA = AudioDecoder.readBits(reader, 3)
                    val coefNumA = AudioDecoder.readBits(reader, 5)
                    for (i in 0..<coefNumA) {
                        var coefficient = AudioDecoder.readBits(reader, 16)
                        if (coefficient > 32767) {
                            coefficient -= 65536
                        }
                        coefTableA[i] = coefficient
                    }

                    val predictionTypeB = AudioDecoder.readBits(reader, 4)
                    val predictionQuantizationB = AudioDecoder.readBits(reader, 4)
                    val riceModifierB = AudioDecoder.readBits(reader, 3)
                    val coefNumB = AudioDecoder.readBits(reader, 5)
                    for (i in 0..<coefNumB) {
                        var coefficient = AudioDecoder.readBits(reader, 16)
                        if (coefficient > 32767) {
                            coefficient -= 65536
                        }
                        coefTableB[i] = coefficient
                    }

                    // The low bytes of the two channels alternate per sample, A first and then B.
                    if (bytesShifted != 0) {
                        for (i in 0..<outputSamples) {
                            uncompressedBytesA[i] = AudioDecoder.readBits(reader, shiftedBits)
                            uncompressedBytesB[i] = AudioDecoder.readBits(reader, shiftedBits)
                        }
                    }

                    val kModifierA = reader.riceKModifier
                    AudioDecoder.entropyRiceDecode(
                        reader,
                        reader.predictErrorA,
                        outputSamples,
                        readSampleSize,
                        reader.riceInitialHistory,
                        kModifierA,
                        reader.riceHistoryMult / 4 * riceModifierA,
                        (1 shl kModifierA) - 1,
                    )

                    if (predictionTypeA == 0) {
                        val errorBuffer = reader.predictErrorA
                        AudioDecoder.predictorDecompressFirAdapt(errorBuffer, outputSamples, readSampleSize, coefTableA, coefNumA, predictionQuantizationA)
                        reader.outputSamplesA = errorBuffer
                    } else {
                        System.err.println("FIXME: unhandled predicition type: $predictionTypeA")
                    }

                    // Channel B reuses the same k modifier and initial history as A, so only its
                    // rice modifier, coefficients and quantization differ.
                    val kModifierB = reader.riceKModifier
                    AudioDecoder.entropyRiceDecode(
                        reader,
                        reader.predictErrorB,
                        outputSamples,
                        readSampleSize,
                        reader.riceInitialHistory,
                        kModifierB,
                        reader.riceHistoryMult / 4 * riceModifierB,
                        (1 shl kModifierB) - 1,
                    )

                    if (predictionTypeB == 0) {
                        val errorBuffer = reader.predictErrorB
                        AudioDecoder.predictorDecompressFirAdapt(errorBuffer, outputSamples, readSampleSize, coefTableB, coefNumB, predictionQuantizationB)
                        reader.outputSamplesB = errorBuffer
                    } else {
                        System.err.println("FIXME: unhandled predicition type: $predictionTypeB")
                    }
                } else {
                    // uncompressed samples
                    if (sampleSize <= 16) {
                        for (i in 0..<outputSamples) {
                            val field1 = AudioDecoder.readBits(reader, reader.sampleSize)
                            val field2 = AudioDecoder.readBits(reader, reader.sampleSize)
                            val bits = 32 - reader.sampleSize
                            reader.outputSamplesA[i] = field1 shl bits shr bits
                            reader.outputSamplesB[i] = field2 shl bits shr bits
                        }
                    } else {
                        for (i in 0..<outputSamples) {
                            val half11 = AudioDecoder.readBits(reader, 16)
                            val restBits1 = reader.sampleSize - 16
                            val predicted1 = ((((half11 shl restBits1) or AudioDecoder.readBits(reader, restBits1)) and 0xffffff) xor 0x800000) - 8388608
                            val half21 = AudioDecoder.readBits(reader, 16)
                            val restBits2 = reader.sampleSize - 16
                            val predicted2 = ((((half21 shl restBits2) or AudioDecoder.readBits(reader, restBits2)) and 0xffffff) xor 0x800000) - 8388608
                            reader.outputSamplesA[i] = predicted1
                            reader.outputSamplesB[i] = predicted2
                        }
                    }
                    bytesShifted = 0
                    // With no weight or shift, uncompressed frames take the plain stereo path in
                    // the output loops below.
                    interlacingShift = 0
                    interlacingLeftWeight = 0
                }

                when (reader.sampleSize) {
                    16 -> {
                        val inputBuffer1 = reader.outputSamplesA
                        val inputBuffer2 = reader.outputSamplesB
                        val sampleDistance = reader.numChannels

                        if (outputSamples > 0) {
                            if (interlacingLeftWeight != 0) {
                                // 2-channel correlated
                                for (i in 0..<outputSamples) {
                                    val predictionError = inputBuffer1[i]
                                    val predictionError2 = inputBuffer2[i]
                                    // Undoes the weighted mixing. With A 10, B 4, weight 1 and
                                    // shift 1, the result is 10-(4*1 shr 1) = 8, so the first
                                    // channel gets 4+8 = 12 and the second gets 8.
                                    val difference1 = predictionError - ((predictionError2 * interlacingLeftWeight) shr interlacingShift)
                                    val pos = i * sampleDistance
                                    outputBuffer[pos] = predictionError2 + difference1
                                    outputBuffer[pos + 1] = difference1
                                }
                            } else {
                                // 2-channel normal
                                for (i in 0..<outputSamples) {
                                    val difference0 = inputBuffer1[i]
                                    val difference1 = inputBuffer2[i]
                                    val pos = i * sampleDistance
                                    outputBuffer[pos] = difference0
                                    outputBuffer[pos + 1] = difference1
                                }
                            }
                        }
                    }
                    24 -> {
                        val inputBuffer1 = reader.outputSamplesA
                        val inputBuffer2 = reader.outputSamplesB
                        val sampleDistance = reader.numChannels

                        if (outputSamples > 0) {
                            if (interlacingLeftWeight != 0) {
                                // 2-channel correlated
                                for (i in 0..<outputSamples) {
                                    val predictionError0 = inputBuffer1[i]
                                    val predictionError1 = inputBuffer2[i]
                                    // Uses the same unmixing as the 16-bit path, and the low bytes
                                    // are restored on each channel only after unmixing.
                                    var sample1 = predictionError0 - ((predictionError1 * interlacingLeftWeight) shr interlacingShift)
                                    var sample0 = predictionError1 + sample1
                                    if (bytesShifted != 0) {
                                        val m = bytesShifted * 8
                                        val mask8: Int = (-1 shl m).inv()
                                        sample0 = (sample0 shl m) or (uncompressedBytesA[i] and mask8)
                                        sample1 = (sample1 shl m) or (uncompressedBytesB[i] and mask8)
                                    }
                                    // output is always 3 bytes wide
                                    val pos = i * sampleDistance * 3
                                    // Writes six byte values per frame: the first channel's low,
                                    // middle and high bytes, then the second channel's.
                                    outputBuffer[pos + 0] = sample0 and 0xFF
                                    outputBuffer[pos + 1] = sample0 shr 8 and 0xFF
                                    outputBuffer[pos + 2] = sample0 shr 16 and 0xFF
                                    outputBuffer[pos + 3] = sample1 and 0xFF
                                    outputBuffer[pos + 4] = sample1 shr 8 and 0xFF
                                    outputBuffer[pos + 5] = sample1 shr 16 and 0xFF
                                }
                            } else {
                                // 2-channel normal
                                for (i in 0..<outputSamples) {
                                    var difference0 = inputBuffer1[i]
                                    var difference1 = inputBuffer2[i]
                                    if (bytesShifted != 0) {
                                        val m = bytesShifted * 8
                                        val mask8: Int = (-1 shl m).inv()
                                        difference0 = (difference0 shl m) or (uncompressedBytesA[i] and mask8)
                                        difference1 = (difference1 shl m) or (uncompressedBytesB[i] and mask8)
                                    }
                                    // output is always 3 bytes wide
                                    val pos = i * sampleDistance * 3
                                    outputBuffer[pos + 0] = difference0 and 0xFF
                                    outputBuffer[pos + 1] = difference0 shr 8 and 0xFF
                                    outputBuffer[pos + 2] = difference0 shr 16 and 0xFF
                                    outputBuffer[pos + 3] = difference1 and 0xFF
                                    outputBuffer[pos + 4] = difference1 shr 8 and 0xFF
                                    outputBuffer[pos + 5] = difference1 shr 16 and 0xFF
                                }
                            }
                        }
                    }
                    20, 32 -> System.err.println("FIXME: unimplemented sample size " + reader.sampleSize)
                }
            }

            // Moves to the following frame for the next call; seekTo may overwrite it.
            decoder.frameIndex++
            val startOffset = decoder.startOffset
            val sampleBits = decoder.demux.sampleSize
            // Subtracts the seek remainder, which is startOffset times the stream's byte width.
            // For example, 2-byte samples, outputSize 16384 and startOffset 200 give 16384-400 =
            // 15984; with no pending seek, startOffset is 0 and nothing is trimmed.
            size = outputSize - (
                if (sampleBits != 0) {
                    Math.ceil((sampleBits / 8).toDouble()).toInt()
                } else {
                    2
                }
            ) * startOffset

            // drop the samples before the seek position
            System.arraycopy(outputBuffer, if (bytesPerSample == 3) startOffset * 3 else startOffset, outputBuffer, 0, size)
            // Clears the remainder, so only the first frame after a seek is trimmed.
            decoder.startOffset = 0
        }
        // A frame that yields no bytes is treated as the end of the stream.
        if (size > 0) {
            val array = byteBuf.array()
            when (bytesPerSample) {
                // Turns signed 8-bit values into unsigned bytes by adding 128: -128 becomes 0 and
                // 0 becomes 128.
                1 -> {
                    var i = 0
                    var size1 = size
                    while (size1 > 0) {
                        array[i] = (outputBuffer[i] + 128 and 0xff).toByte()
                        size1--
                        i++
                    }
                }
                // Here size counts bytes, so each int is written as two little-endian bytes and
                // size drops by 2 per sample; for example, 0x1234 becomes 0x34 and then 0x12.
                2 -> {
                    val sizeBytes = 2
                    var size1 = size
                    var i = 0
                    var i1 = 0
                    while (size1 > 0) {
                        val value = outputBuffer[i1]
                        array[i] = value.toByte()
                        array[i + 1] = (value ushr 8).toByte()
                        i += sizeBytes
                        i1++
                        size1 -= sizeBytes
                    }
                }
                // Keeps the middle and high byte of each three-byte group and drops the low one,
                // writing two bytes per sample to match the 16-bit encoding that getTrackFormat2
                // reports.
                3 -> {
                    // 24-bit output already holds single bytes
                    // the upper two bytes of each sample go out as 16-bit PCM, as the format says
                    var size1 = size
                    var i = 0
                    while (size1 > 0) {
                        array[i / 3 * 2] = outputBuffer[i + 1].toByte()
                        array[i / 3 * 2 + 1] = outputBuffer[i + 2].toByte()
                        i += 3
                        size1 -= 3
                    }
                }
            }
            // Position 0 and limit size mark exactly the bytes just written, for the consumer to
            // read.
            byteBuf.position(0)
            // posTime advances by the size before repacking, which is the same unit seekTo uses.
            posTime += size
            // Converts the count to the bytes actually written; for example, 12 bytes of 24-bit
            // data (four samples) become 8.
            if (bytesPerSample == 3) size = size / 3 * 2
            byteBuf.limit(size)
        } else {
            // From here on, advance returns false and getSampleTrackIndex returns -1.
            engine.logger.info("ALAC", "EOS time=" + getSampleTime())
            endOfStream = true
            size = -1
        }
        return size
    }

    /**
     * Always 1 after a successful prepare, and 0 otherwise.
     */
    override fun getTrackCount(): Int = outputCount

    /**
     * Reopens the stream from the start, then walks the sample tables to the frame holding the
     * target and leaves the offset within that frame in startOffset for the next read to drop. If
     * the tables run out or a sample lookup fails, the reader stays at the start of the stream.
     */
    override fun seekTo(timeUs: Long) {
        release()
        prepare(uri)
        // The target position in sample frames; for example, 44100 Hz and 2500000 µs give 110250.
        val target = sampleRate * timeUs / 1_000_000L
        val input = decoder.demux
        val sampleInfo = SampleInfo()

        var nextStartTime = 0
        var i = 0
        var offset = 0

        // walk the sample-to-chunk table until the sample containing the target is found
        while (true) {
            val table = input.sampleToChunk
            if (i >= table.size) {
                return
            }
            val entry = table[i]
            // Each table entry covers the chunks from its firstChunk up to the chunk before the
            // next entry's firstChunk, and the last entry runs to the final chunk. Chunk numbers
            // are 1-based, hence chunkOffsets[chunk - 1].
            val end =
                if (i < table.size - 1) {
                    table[i + 1].firstChunk - 1
                } else {
                    input.chunkOffsets.size
                }

            for (chunk in entry.firstChunk..end) {
                // Starts at the chunk's file offset and grows by each sample's byte size, so it
                // points at the current sample when the target is found.
                var bytesConsumed = input.chunkOffsets[chunk - 1]
                for (k in entry.samplesPerChunk downTo 1) {
                    if (AudioDecoder.getSampleInfo(input, offset, sampleInfo) == 0) {
                        return
                    }
                    nextStartTime += sampleInfo.duration
                    // Example: with 4096-sample frames, frame 26 spans 106496 up to 110592, so a
                    // target of 110250 stops there.
                    if (target < nextStartTime) {
                        decoder.stream.seek(bytesConsumed.toLong())
                        decoder.frameIndex = offset
                        // The target's offset inside the frame, 110250-106496 = 3754 in the
                        // example; multiplied by 2 channels, it gives a startOffset of 7508.
                        val sample = (target - (nextStartTime - sampleInfo.duration)).toInt()
                        val channelCount = decoder.demux.numChannels
                        decoder.startOffset = (if (channelCount == 0) 2 else channelCount) * sample
                        // Stored in output bytes so that getSampleTime returns the requested time:
                        // 110250*2*2 = 441000, and 441000*1000000/2/2/44100 = 2500000 µs.
                        posTime = (target * channels * bytesPerSample).toInt()
                        return
                    }

                    bytesConsumed += sampleInfo.byteSize
                    offset++
                }
            }
            i++
        }
    }

    /**
     * Always advertises 16-bit PCM, because readSampleData packs 24-bit streams down to two bytes
     * per sample.
     */
    override fun getTrackFormat2(): MediaFormat {
        val result = MediaFormat()
        result.setInteger(MediaFormat.KEY_CHANNEL_MASK, 0)
        result.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate)
        result.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        result.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW)
        result.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels)
        // The duration in microseconds; for example, 441000 samples at 44100 Hz give 10000000.
        result.setLong(MediaFormat.KEY_DURATION, numSamples * 1_000_000L / sampleRate)
        return result
    }

    /**
     * On a decoder error, the message is reported and false is returned before uri and the stream
     * state change, although decoder already holds the failed result. Fields missing from the
     * stream fall back to 2 channels, 16 bits and 44100 Hz.
     */
    fun prepare(uri: Uri): Boolean {
        decoder = AudioDecoder.open(StreamOpener(context, uri))

        if (decoder.hasError) {
            Logger.root.report(decoder.errorMessage)
            return false
        }
        this.uri = uri
        channels = if (decoder.demux.numChannels == 0) {
            2
        } else {
            decoder.demux.numChannels
        }

        numSamples = AudioDecoder.getNumSamples(decoder)
        // The sample size in bytes, taken from the bit depth; for example, 24 bits give 3 and 16
        // bits give 2.
        bytesPerSample = if (decoder.demux.sampleSize == 0) {
            2
        } else {
            Math.ceil((decoder.demux.sampleSize / 8).toDouble()).toInt()
        }
        sampleRate = if (decoder.demux.sampleRate == 0) 44100 else decoder.demux.sampleRate
        bitsPerSample = if (decoder.demux.sampleSize == 0) 16 else decoder.demux.sampleSize
        engine.logger.debug("ALAC", "channels=$channels")
        engine.logger.debug("ALAC", "numSamples=$numSamples")
        engine.logger.debug("ALAC", "bytesPerSample=$bytesPerSample")
        engine.logger.debug("ALAC", "sampleRate=$sampleRate")
        engine.logger.debug("ALAC", "bitsPerSample=$bitsPerSample")

        outputCount = 1
        posTime = 0
        endOfStream = false

        // Keeps the scratch buffer when it already has 73728 ints; seekTo also calls prepare, so
        // this avoids a new allocation on every seek.
        if (73728 != outputBuffer.size) {
            outputBuffer = IntArray(73728)
        }
        return true
    }
}
