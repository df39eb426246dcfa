/*
 * open, read, skip, seek and close share input and position. The stream opens on first use,
 * position counts from that open, and close resets both, so the next call starts again from byte
 * 0.
 */
package streams

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/**
 * A seekable read stream over a content URI. A seek forward skips; a seek backward reopens the
 * URI and skips from the start.
 */
class StreamOpener(val context: Context, val uri: Uri) {
    private var input: InputStream? = null

    /** Bytes read or skipped since the URI was opened. */
    var position = 0L
        private set

    private fun open(): InputStream =
        input ?: BufferedInputStream(
            context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        ).also {
            input = it
            position = 0L
        }

    /**
     * Reads up to [length] bytes, fewer only at the end of the stream. Returns the count read, or
     * -1 at the end of the stream.
     */
    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val stream = open()
        var total = 0
        // This loops because a single read may return fewer bytes than asked for. With length 10
        // and reads of 4, 4 and then -1, the method returns 8.
        while (total < length) {
            val n = stream.read(buffer, offset + total, length - total)
            if (n < 0) break
            total += n
        }
        position += total
        // The method returns -1 only when nothing was read and at least one byte was asked for, so
        // a length of 0 returns 0.
        return if (total == 0 && length > 0) -1 else total
    }

    @Throws(IOException::class)
    fun skip(count: Long) {
        val stream = open()
        var left = count
        while (left > 0) {
            val n = stream.skip(left)
            // skip can return 0 before the end of the stream. Reading one byte tells a real end,
            // which throws, apart from a stall, which moves on by that byte.
            if (n <= 0) {
                if (stream.read() < 0) throw IOException("Unexpected end of stream")
                left--
                position++
            } else {
                left -= n
                position += n
            }
        }
    }

    @Throws(IOException::class)
    fun seek(target: Long) {
        // Seeking backward closes the stream, which resets position to 0, so the skip then covers
        // the whole target. For example, at position 500, seek(100) reopens the stream and skips
        // 100 bytes.
        if (target < position) close()
        open()
        skip(target - position)
    }

    @Throws(IOException::class)
    fun close() {
        input?.close()
        input = null
        position = 0L
    }
}
