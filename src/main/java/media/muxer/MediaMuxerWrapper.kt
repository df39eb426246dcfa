/*
 * Implements Muxer by handing every call unchanged to a platform MediaMuxer, which writes an
 * MPEG-4 container to the given file descriptor.
 */
package media.muxer

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import androidx.annotation.RequiresApi
import java.io.FileDescriptor
import java.io.IOException
import java.nio.ByteBuffer

/**
 * API 26 is required because the MediaMuxer constructor that takes a FileDescriptor exists only
 * from that level.
 */
@RequiresApi(26)
class MediaMuxerWrapper @Throws(IOException::class) constructor(fd: FileDescriptor) : Muxer {

    /**
     * This is created during construction, so an IOException from MediaMuxer is thrown by this
     * constructor.
     */
    private val muxer = MediaMuxer(fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    override fun release() {
        muxer.release()
    }

    override fun writeSampleData(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
    }

    override fun addTrack(format: MediaFormat): Int = muxer.addTrack(format)

    override fun start() {
        muxer.start()
    }

    override fun stop() {
        muxer.stop()
    }

}
