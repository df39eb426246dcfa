/*
 * Small helpers for media code: logging heap usage in megabytes, bounded copies into a ByteBuffer,
 * and testing the end-of-stream bit of MediaCodec buffer flags.
 */
package app.media

import android.media.MediaCodec
import logging.Logger
import java.nio.ByteBuffer
import kotlin.math.min

fun logMemoryUsage() {
    val total = Runtime.getRuntime().totalMemory()
    val free = Runtime.getRuntime().freeMemory()
    Logger.info(
        String.format(
            "total=%.1f MB free=%.1f MB used=%.1f MB",
            total / (1024 * 1024f),
            free / (1024 * 1024f),
            (total - free) / (1024 * 1024f)
        )
    )
}

/**
 * Copies at most the buffer's remaining space. For example, with 10 bytes free and length 16, it
 * copies 10 and returns 10, so the caller must handle the rest.
 */
fun <T : ByteBuffer> T.putClamped(src: ByteArray, offset: Int, length: Int): Int {
    val can = min(remaining(), length)
    put(src, offset, can)
    return can
}

fun isFlagSet(bufferInfoFlags: Int) = (bufferInfoFlags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
