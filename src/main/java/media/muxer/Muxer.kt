/*
 * Defines the muxer contract both classes implement: add tracks, start, write encoded samples,
 * stop, then release.
 */
package media.muxer

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

interface Muxer {
    fun release()
    /**
     * These exceptions are declared because ReflectiveMuxer's addTrack reads a private field.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun addTrack(format: MediaFormat): Int
    fun writeSampleData(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    fun start()
    fun stop()
}
