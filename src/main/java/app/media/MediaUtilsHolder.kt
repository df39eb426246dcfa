/*
 * Forwards to the top-level isFlagSet and the ByteBuffer putClamped extension through one object.
 */
package app.media

import java.nio.ByteBuffer

/** The codec buffer helpers under the holder name the encoder calls them through. */
object MediaUtils {
    fun isFlagSet(bufferInfoFlags: Int) = app.media.isFlagSet(bufferInfoFlags)
    fun putClamped(dst: ByteBuffer, src: ByteArray, offset: Int, length: Int) = dst.putClamped(src, offset, length)
}
