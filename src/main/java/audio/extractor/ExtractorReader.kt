/*
 * Forwards every AudioTrackSource call to a platform MediaExtractor, always addressing track 0.
 */
package audio.extractor

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteBuffer
import mediaengine.AudioEngine

class ExtractorReader(
    engine: AudioEngine,
) : AudioTrackSource {
    val context: Context = engine.context

    val extractor = MediaExtractor()

    override fun release() {
        extractor.release()
    }

    override fun advance() = extractor.advance()

    override fun selectTrack() {
        extractor.selectTrack(0)
    }

    override fun getSampleTrackIndex() = extractor.sampleTrackIndex

    override fun getSampleTime() = extractor.sampleTime

    override fun readSampleData(byteBuf: ByteBuffer) = extractor.readSampleData(byteBuf, 0)

    override fun getTrackCount() = extractor.trackCount

    override fun seekTo(timeUs: Long) {
        // Mode 2 is MediaExtractor.SEEK_TO_CLOSEST_SYNC, so reading resumes at the sync sample
        // nearest to timeUs.
        extractor.seekTo(timeUs, 2)
    }

    override fun getTrackFormat2(): MediaFormat = extractor.getTrackFormat(0)
}
