/*
 * Streams the data chunk of a WAV file, opened by uri through the content resolver, as one raw
 * audio track with its samples converted to 16-bit PCM. Within this class only seekTo opens the
 * stream, so a seek must come before any read. Each cycle is readSampleData, which reads and
 * converts one chunk, then advance, which moves bytePosition by the source bytes just read and
 * sets the end flag on a short read.
 */
package audio.extractor

import android.content.Context
import android.media.AudioFormat
import android.media.MediaFormat
import android.net.Uri
import mediaengine.AudioEngine
import logging.Logger
import app.media.WavFormatReader
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PcmWavExtractor(engine: AudioEngine) : AudioTrackSource {

    val context: Context = engine.context
    var uri: Uri? = null
    var inputStream: InputStream? = null
    var buffer = ByteArray(0)
    var outputCount = 0
    var bufferSize = 0
    /**
     * Offset within the data chunk, counted in source bytes rather than converted bytes, so that
     * timestamps follow the file's own frame size.
     */
    var bytePosition = 0L
    var lastReadSize = 0
    var endOfStream = false

    val format = WavFormatReader.WavFormat()

    override fun getSampleTime(): Long {
        // Converts bytes to whole frames, then to microseconds, with integer division: at 44100 Hz
        // with 4-byte frames, 176400 bytes is 44100 frames, or 1,000,000 µs.
        return bytePosition / format.frameSize * 1_000_000L / format.sampleRate
    }

    override fun getSampleTrackIndex(): Int {
        return if (endOfStream) -1 else 0
    }

    override fun getTrackFormat2(): MediaFormat {
        // Output is always 16-bit PCM; samples are converted in readSampleData
        val mf = MediaFormat()
        mf.setInteger(MediaFormat.KEY_CHANNEL_MASK, 0)
        mf.setInteger(MediaFormat.KEY_SAMPLE_RATE, format.sampleRate)
        mf.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        mf.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW)
        mf.setInteger(MediaFormat.KEY_CHANNEL_COUNT, format.channels)

        // For example, 1,764,000 data bytes with 4-byte frames at 44100 Hz is 441000 frames, or
        // 10,000,000 µs.
        val d = (format.dataSize / format.frameSize) * 1_000_000L / format.sampleRate
        mf.setLong(MediaFormat.KEY_DURATION, d.toLong());

        return mf
    }

    override fun getTrackCount(): Int {
        return outputCount
    }

    override fun readSampleData(byteBuf: ByteBuffer): Int {
        val iStream = inputStream ?: return -1

        var n = 0
        // Loops because a stream may return fewer bytes than asked; it stops only at the end of
        // data or when the chunk is full.
        while (n < bufferSize) {
            val r = iStream.read(buffer, n, bufferSize - n)
            if (r <= 0) break
            n += r
        }
        lastReadSize = if (n > 0) n else -1
        if (lastReadSize <= 0) {
            return -1 // error or EOS.
        }
        val pos = byteBuf.position()
        val s = format.bitsPerSample / 8
        when(format.encoding) {
            WavFormatReader.PcmEncoding.WAV_24BIT_INT -> {
                // Each little-endian 24-bit sample keeps its two high bytes and drops the low
                // byte; the loop assumes the chunk holds whole samples.
                for(i in 0 until lastReadSize step s) {
                    byteBuf.put(buffer[i + 1])
                    byteBuf.put(buffer[i + 2])
                }
            }
            WavFormatReader.PcmEncoding.WAV_32BIT_INT -> {
                for(i in 0 until lastReadSize step s) {
                    byteBuf.put(buffer[i + 2])
                    byteBuf.put(buffer[i + 3])
                }
            }
            WavFormatReader.PcmEncoding.WAV_32BIT_FLOAT -> {
                for(i in 0 until lastReadSize step s) {
                    ByteBuffer.wrap(buffer, i, 4).order(ByteOrder.LITTLE_ENDIAN).apply {
                        val fl0 = getFloat()
                        // Negative values scale by 32768 and positive ones by 32767, so -1.0 maps
                        // to -32768 and 1.0 to 32767; 0.5 becomes 16383 after truncation.
                        val coeff = if (fl0 < 0) 32768f else 32767f
                        val fl = fl0 * coeff
                        val sh = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(
                            fl.toInt().toShort()
                        ).array()
                        byteBuf.put(sh)
                    }
                }
            }
            WavFormatReader.PcmEncoding.WAV_64BIT_FLOAT -> {
                for(i in 0 until lastReadSize step s) {
                    ByteBuffer.wrap(buffer, i, 8).order(ByteOrder.LITTLE_ENDIAN).apply {
                        val db0 = getDouble()
                        val coeff = if (db0 < 0) 32768.0 else 32767.0
                        val db = db0 * coeff
                        val sh = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(
                            db.toInt().toShort()
                        ).array()
                        byteBuf.put(sh)
                    }
                }
            }
            else -> {}
        }
        val s1 = byteBuf.position()
        // Rewinds the caller's buffer to where writing began and returns the converted length; for
        // example, 6000 bytes of 24-bit input yields 4000.
        byteBuf.position(pos)
        return s1 - pos
    }

    /**
     * Must follow exactly one readSampleData, since each call applies lastReadSize again.
     */
    override fun advance(): Boolean {
        if (lastReadSize > 0) {
            bytePosition += lastReadSize
            if (lastReadSize < bufferSize) {
                endOfStream = true
            }
        } else {
            endOfStream = true
        }
        return !endOfStream
    }

    override fun selectTrack() {
        // do nothing
    }

    @Throws(IOException::class)
    override fun seekTo(timeUs: Long) {
        val u = uri ?: return
        // Floors to a whole frame before scaling to bytes: 1,500,000 µs at 44100 Hz with 4-byte
        // frames is 66150 frames, or 264600 bytes.
        bytePosition = timeUs * format.sampleRate / 1_000_000L * format.frameSize
        Logger.logger.d("seekTo ${format.dataOffset} $bytePosition")
        // An input stream cannot move backward, so the file is reopened and skipped past the
        // header plus the target offset.
        inputStream?.close()
        inputStream = context.contentResolver.openInputStream(u)
        inputStream?.skip(format.dataOffset + bytePosition)
        endOfStream = false
    }

    override fun release() {
        inputStream?.close()
    }
}
