/*
 * Defines the sample-reading calls a consumer makes on an audio file, modelled on MediaExtractor,
 * plus a factory that chooses the implementation. Factory.open resolves the path to a content URI,
 * then tries a PCM WAV reader, an ALAC reader and finally the platform extractor, returning the
 * first one that accepts the file. A reader that fails is released before the next one is tried.
 */
package audio.extractor

import android.media.MediaFormat
import android.net.Uri
import logging.Logger
import app.media.MediaKind
import mediaengine.AudioEngine
import app.media.WavFormatReader
import java.io.IOException
import java.nio.ByteBuffer

interface AudioTrackSource {
    fun release()

    fun advance(): Boolean

    fun selectTrack()

    fun getSampleTrackIndex(): Int

    fun getSampleTime(): Long

    fun readSampleData(byteBuf: ByteBuffer): Int

    fun getTrackCount(): Int

    @Throws(IOException::class)
    fun seekTo(timeUs: Long)

    fun getTrackFormat2(): MediaFormat

    // The names the encode session calls these by.
    fun sampleTime() = getSampleTime()
    fun trackCount() = getTrackCount()
    fun format() = getTrackFormat2()

    companion object Factory {
        /**
         * Picks a reader for the file: high-resolution WAV first, then ALAC,
         * and finally the platform MediaExtractor.
         */
        @Throws(IOException::class)
        fun open(
            engine: AudioEngine,
            path: String,
        ): AudioTrackSource {
            // A path with no URI throws at once rather than falling through the readers.
            val uri: Uri? = engine.session.getMediaUriByPath(MediaKind.Audio, path)
            if (uri == null) {
                throw RuntimeException("Audio file not found or you do not have permission")
            }
            val wavReader = PcmWavExtractor(engine)
            val format = wavReader.format
            run prepareWav@{
                val stream =
                    try {
                        // A null stream, or a header that parse rejects or throws on, ends in the
                        // catch, which abandons the WAV attempt; a stream that was opened is
                        // closed first.
                        val opened =
                            wavReader.context.contentResolver.openInputStream(uri)
                                ?: throw Exception("")
                        if (!runCatching { WavFormatReader.parse(opened, format) }.getOrDefault(false)) {
                            opened.close()
                            throw Exception("")
                        }
                        wavReader.inputStream = opened
                        opened
                    } catch (e: Throwable) {
                        return@prepareWav
                    }
                try {
                    // The buffer holds 1024 frames; for example, a frameSize of 6 gives 6144
                    // bytes.
                    wavReader.bufferSize = format.frameSize * 1024
                    wavReader.buffer = ByteArray(wavReader.bufferSize)
                    wavReader.uri = uri
                    // parse() has read the header, so the stream is reopened at the sample data
                    wavReader.seekTo(0)
                    wavReader.outputCount = 1
                    Logger.root.debug("MediaExtractorWav ready")
                } catch (e: Throwable) {
                    Logger.root.error(e)
                    wavReader.inputStream?.close()
                    return@prepareWav
                }
                engine.logger.info("AudioReader", "HR-WAV detected")
                return wavReader
            }
            // Reached only when the WAV attempt has bailed out.
            wavReader.release()

            val alacReader = AlacReader(engine)
            if (alacReader.prepare(uri)) {
                engine.logger.info("AudioReader", "ALAC detected")
                return alacReader
            }
            alacReader.release()

            val extractorReader = ExtractorReader(engine)
            val extractor = extractorReader.extractor
            try {
                // A failure to set the source, or a file with no track, is only logged; the
                // extractor reader is returned either way.
                extractor.setDataSource(extractorReader.context, uri, null)
                if (extractor.trackCount < 1) {
                    throw Exception("No audio track found")
                }
            } catch (e: Throwable) {
                Logger.root.warn(e)
            }
            return extractorReader
        }
    }
}
