/*
 * Buffers decoded 16-bit stereo PCM in a fixed byte ring and turns windows of it into per-channel
 * spectra. configure starts a stream by emptying the ring and zeroing the clocks; the producer
 * checks hasRoom before each append and calls markEnd after the last one. The audio output
 * advances playbackPosition, and the renderer asks hasFrame or isCacheReady before calling copyTo,
 * which reads the ring without moving any pointer. All positions are absolute byte counts since
 * configure, reduced modulo capacity only for indexing.
 */
package app.media

import audio.AudioParams
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import org.jtransforms.fft.FloatFFT_1D

/**
 * The PCM ring between the audio decoder and the spectrum renderer, and the FFT over it.
 * The producer (AudioPlayer, the encoder) appends 16-bit stereo PCM; positions and times are byte
 * offsets into that stream (4 bytes per frame), so [clock] is the byte position that the audio
 * output has played. The renderer reads [size] frames at a position with [copyTo].
 */
class FftBuffer(val params: AudioParams) {

    /** Bytes of PCM; positions are absolute stream offsets, wrapped into [data]. */
    class Ring(capacity: Int) {
        val data = ByteArray(capacity)
        var readPos = 0L
        var writePos = 0L

        fun clear() {
            readPos = 0L
            writePos = 0L
        }

        /**
         * Copies in at most two slices when the write wraps: with capacity 8, writePos 6 and len
         * 4, bytes go to indexes 6..7, then 0..1, and writePos becomes 10. Older bytes are
         * overwritten without a check.
         */
        fun put(src: ByteArray, off: Int, len: Int) {
            var done = 0
            while (done < len) {
                val at = ((writePos + done) % data.size).toInt()
                val n = min(len - done, data.size - at)
                System.arraycopy(src, off + done, data, at, n)
                done += n
            }
            writePos += len
        }

        /** Puts up to n bytes from stream position pos into dst; returns how many. */
        fun read(n: Int, pos: Long, dst: ByteBuffer): Int {
            // Never more than was written after pos; a pos at or past writePos reads nothing.
            val count = min(n.toLong(), writePos - pos).toInt().coerceAtLeast(0)
            var done = 0
            while (done < count) {
                val at = ((pos + done) % data.size).toInt()
                val len = min(count - done, data.size - at)
                dst.put(data, at, len)
                done += len
            }
            readPos = pos + count
            return count
        }

        /** The 16-bit sample at stream byte position pos (little endian). */
        fun sample(pos: Long): Int {
            val at = (pos % data.size).toInt()
            val lo = data[at].toInt() and 0xff
            // The high byte stays signed, so the result sign-extends: lo 0x00 and hi 0xFF give
            // -256. The modulo handles a sample whose two bytes straddle the ring's end.
            val hi = data[(at + 1) % data.size].toInt()
            return (hi shl 8) or lo
        }
    }

    class Timing {
        var position = 0L
    }

    /** FFT length: samples per channel of one transform. */
    val size = params.fftSize

    val ring = Ring(params.capacityBytes)

    /** Bytes played by the audio output. */
    val playbackPosition = AtomicLong()

    /** The play clock the renderer draws at (same bytes as [playbackPosition]). */
    val clock: AtomicLong get() = playbackPosition

    val timing = Timing()

    /**
     * configure writes this last, so a thread that reads true through the volatile also sees the
     * cleared state.
     */
    @Volatile
    var configured = false
        private set

    var sampleRate = 44100
        private set

    @Volatile
    var endReached = false

    var endBytes = 0L

    /** Time between two analysed frames (the track's polling interval), in ms. */
    var durationMs = 50L

    /** Shift of the analysed window from the play position, in bytes. */
    var delay = 0L

    /** Grid of analysed frames in bytes: the polling interval at the sample rate. */
    val alignment: Int
        get() = (sampleRate.toLong() * durationMs / 1000 * BYTES_PER_FRAME).toInt()

    val active: Boolean
        get() = configured && ring.writePos > 0

    private val fftBytes = size.toLong() * BYTES_PER_FRAME
    /**
     * Hann window: 0 at both ends and 1 at the centre, tapering each block before the transform.
     */
    private val window = FloatArray(size) { i -> (0.5 - 0.5 * cos(2.0 * PI * i / (size - 1))).toFloat() }
    private val fft = FloatFFT_1D(size.toLong())

    /** Starts a new stream at this sample rate; the ring is emptied. */
    fun configure(sampleRate: Int) {
        this.sampleRate = sampleRate
        ring.clear()
        endReached = false
        endBytes = 0L
        playbackPosition.set(0L)
        timing.position = 0L
        configured = true
    }

    /** Room for one more decoder output without overwriting what is not yet played. */
    fun hasRoom(): Boolean = ring.writePos - playbackPosition.get() + ROOM_MARGIN <= ring.data.size

    /**
     * Same test as hasRoom: unplayed bytes plus the 64 KiB margin must fit. With a 1 MiB ring and
     * nothing played, writing stops once 960 KiB are buffered.
     */
    fun canWrite(): Boolean = hasRoom()

    fun append(bytes: ByteArray, off: Int, len: Int) {
        ring.put(bytes, off, len)
    }

    fun write(bytes: ByteArray, off: Int, len: Int) = append(bytes, off, len)

    /**
     * Fixes where the stream ends; from then on the readiness checks pass however little is
     * buffered.
     */
    fun markEnd() {
        endReached = true
        endBytes = ring.writePos
    }

    /** Enough PCM after bytePos for the output and one transform. */
    fun isCacheReady(bytePos: Long): Boolean = endReached || ring.writePos >= bytePos + 2 * fftBytes

    /**
     * Needs one transform of bytes after bytePos, half of what isCacheReady asks.
     */
    fun hasData(bytePos: Long): Boolean = endReached || ring.writePos >= bytePos + fftBytes

    /** The frames for a transform at time (and the next one on the grid) are in the ring. */
    fun hasFrame(time: Long): Boolean {
        val start = time + delay
        // False when start lies before the stream, or more than one ring capacity behind writePos,
        // where its bytes are already overwritten.
        if (start < 0 || start < ring.writePos - ring.data.size) return false
        // Needs the next grid step as well. At 44100 Hz and 50 ms the alignment is 2205 frames, or
        // 8820 bytes, so with 1024-frame transforms a start of 0 waits for writePos 12916.
        return endReached || ring.writePos >= start + alignment + fftBytes
    }

    /** Forgets the renderer's position; the PCM stays. */
    fun reset() {
        timing.position = 0L
    }

    /**
     * Transforms [size] frames from stream position pos (Hann window): dst.left/right get the
     * packed real FFT of each channel (a[2k] = Re k, a[2k+1] = Im k, a[1] = Re N/2). Frames past
     * the written end count as silence.
     */
    fun copyTo(pos: Long, dst: StereoFloats) {
        // Rounds down to a frame boundary so the channels stay aligned: pos 4102 starts at 4100.
        val start = pos - pos % BYTES_PER_FRAME
        for (channel in 0..1) {
            val out = if (channel == 0) dst.left else dst.right
            for (i in 0 until size) {
                // Interleaved layout: the left sample sits at offset 0 of a frame and the right at
                // offset 2.
                val p = start + i.toLong() * BYTES_PER_FRAME + channel * 2
                // Both bytes of the sample must already be written. Values keep the raw 16-bit
                // range and are not scaled to -1..1.
                out[i] = if (p + 1 < ring.writePos) ring.sample(p) * window[i] else 0f
            }
            fft.realForward(out)
        }
    }

    companion object {
        const val BYTES_PER_FRAME = 4
        private const val ROOM_MARGIN = 64 shl 10
    }
}
