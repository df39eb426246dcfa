package audio.extractor

import android.media.MediaFormat
import java.nio.ByteBuffer

/**
 * Placeholder source where every call except release throws, so any use of it is noticed at once.
 */
class NullMediaExtractor : AudioTrackSource {

    override fun getSampleTimeUs(): Long {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getSampleState(): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getMediaFormat(): MediaFormat {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getMaxInputSize(): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun readSampleData(byteBuf: ByteBuffer): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun advance(): Boolean {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun flush() {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun seekTo(timeUs: Long) {
        throw RuntimeException("MediaExtractorNull called")
    }

    /**
     * Release stays a no-op so cleanup code can call it on any source without it throwing.
     */
    override fun release() {
        // do nothing
    }
}
