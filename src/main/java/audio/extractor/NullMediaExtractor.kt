/*
 * Placeholder audio source in which every query, read, seek and track selection throws a
 * RuntimeException, so any accidental use fails at once. Only release does nothing, which lets
 * cleanup code release it without a check.
 */
package audio.extractor

import android.media.MediaFormat
import java.nio.ByteBuffer

class NullMediaExtractor : AudioTrackSource {

    override fun getSampleTime(): Long {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getSampleTrackIndex(): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getTrackFormat2(): MediaFormat {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun getTrackCount(): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun readSampleData(byteBuf: ByteBuffer): Int {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun advance(): Boolean {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun selectTrack() {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun seekTo(timeUs: Long) {
        throw RuntimeException("MediaExtractorNull called")
    }

    override fun release() {
        // do nothing
    }
}
