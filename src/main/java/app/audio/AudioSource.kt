/*
 * Describes an audio file used as a clip and works out its total length in microseconds. Length
 * comes from the first of three readers to return a positive value: a WAV header parser, the ALAC
 * decoder, then MediaMetadataRetriever. If none does, construction fails. The requested start and
 * end are then clamped by normalizeRange, and construction fails unless start lies before end.
 */
package app.audio

import android.media.MediaMetadataRetriever
import alac.AudioDecoder
import mediaengine.AudioEngine
import logging.Logger
import app.media.WavFormatReader
import app.media.MediaKind
import streams.StreamOpener
import com.ixvinix.visualizationvideomaker.MediaDataError
import com.ixvinix.visualizationvideomaker.R
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The primary constructor sets only path and the load flag, so startUs, endUs and durationUs stay
 * 0 unless the secondary constructor runs.
 */
class AudioSource(
    val path: String,
    var isLoaded: Boolean
) {

    var label = ""
        set(value) {
            field = value
        }

    /** クリップ範囲の始点(μsec) */
    var startUs = 0L
        private set

    /** クリップ範囲の終点(μsec) */
    var endUs = 0L
        private set

    /**
     * Total file length as found by the constructor's readers; rangeLength is the clipped part of
     * it.
     */
    var durationUs = 0L
        private set

    /** クリップ範囲の長さ(μsec) */
    val rangeLength: Long get() = endUs - startUs

    /**
     * @param engine audio engine
     * @param path file path
     * @param startMs audio clip position
     * @param endMs audio clip position
     */
    constructor(engine: AudioEngine, path: String, startMs: Long, endMs: Long) : this(
        path, false
    ) {
        // A path with no media URI in the session fails at once with a localized file-not-found
        // message.
        val uri = engine.session.getMediaUriByPath(MediaKind.Audio, path)
            ?: throw FileNotFoundException(engine.getString(R.string.file_not_found))
        // Each later reader runs only while this is still <= 0, so a positive WAV result skips the
        // ALAC and metadata steps.
        var duration: Long = try {
            // A null stream from the resolver also yields 0 and falls through to the next reader.
            engine.context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val wavInfo = WavFormatReader.WavFormat()
                val wav = WavFormatReader.parse(inputStream, wavInfo)
                if (wav) {
                    engine.logger.debug("HR-WAV", "durationUs=${wavInfo.durationUs}")
                    wavInfo.durationUs
                } else {
                    0L
                }
            } ?: 0L
        } catch (e: Throwable) {
            0L
        }
        if (duration <= 0) {
            // ALAC
            val decodeResult = AudioDecoder.open(StreamOpener(engine.context, uri))
            if (decodeResult.hasError) {
                try {
                    // The stream is closed before giving up on ALAC, and a failing close is
                    // ignored.
                    decodeResult.stream.close()
                } catch (e: IOException) {
                }
                duration = 0
            } else {
                val frames = AudioDecoder.getNumSamples(decodeResult)
                var sampleRate = decodeResult.demux.sampleRate
                // A zero sample rate falls back to 44100, which also keeps the division below from
                // being by zero.
                if (sampleRate == 0) sampleRate = 44_100
                try {
                    decodeResult.stream.close()
                } catch (e: IOException) {
                }
                // Frames over sample rate in microseconds, e.g. 441000 frames at 44100 Hz gives
                // 441000 * 1000000 / 44100 = 10000000 µs.
                duration = frames * 1_000_000L / sampleRate
                engine.logger.debug("ALAC", "durationUs=$duration")
            }
        }
        if (duration <= 0) {
            // MediaMetadataRetriever
            var mmr: MediaMetadataRetriever? = null
            val durationMs: Long? = try {
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(engine.context, uri)
                val durStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?: throw RuntimeException("Cannot retrieve metadata duration")
                engine.logger.debug("ME", "METADATA_KEY_DURATION=$durStr ms")
                durStr.toLong()
            } catch (ex: Throwable) {
                // The retriever is released on any failure, including a missing duration key or a
                // non-numeric string.
                mmr?.release()
                null
            }
            // On success the retriever is released here, and the millisecond value is scaled to
            // microseconds, e.g. 2500 ms becomes 2500000 µs.
            duration = if (durationMs != null) {
                mmr?.release()
                durationMs * 1_000
            } else {
                0L
            }
        }
        // Reached only when all three readers gave 0.
        if (duration == 0L) throw MediaDataError(
            engine.getString(R.string.could_not_get_length)
        )

        durationUs = duration
        // The normalized pair is stored directly as startUs and endUs.
        val (normalizedStartMs, normalizedEndMs) = normalizeRange(
            startMs,
            endMs,
            durationUs
        )
        startUs = normalizedStartMs
        endUs = normalizedEndMs
        // After normalization this holds only when the end is not positive: a negative endMs is
        // kept, start becomes 0, and 0 >= -5 fails.
        if (startUs >= endUs) {
            Logger.warn(
                "Wrong audio range [$startUs - $endUs]"
            )
            throw MediaDataError("Wrong audio range", 0)
        }
    }

    companion object {
        /**
         * Shared placeholder with empty path, not loaded, and all times 0, so its rangeLength is
         * 0.
         */
        val EMPTY = AudioSource("", false)

        /**
         * Clamps a range to the duration, e.g. (5000, 0, 60000) gives (5000, 60000), and (70000,
         * 80000, 60000) gives (0, 60000).
         */
        fun normalizeRange(startMs: Long, endMs: Long, durationMs: Long): Pair<Long, Long> {
            // endMs ということで exclusive なので durationMs と等しくてもOK
            @Suppress("NAME_SHADOWING")
            val endMs = if (endMs == 0L || endMs > durationMs) {
                if (endMs != 0L) {
                    Logger.debug("endMs normalized $endMs -> $durationMs")
                }
                durationMs
            } else {
                endMs
            }

            @Suppress("NAME_SHADOWING")
            val startMs = if (startMs in 0..<endMs) {
                startMs
            } else {
                Logger.debug("startMs normalized $startMs -> 0")
                0L
            }
            return Pair(startMs, endMs)
        }
    }
}
