/*
 * Groups the state of the audio side of an encode into four holders that are built once from the
 * constructor arguments: the source range, the buffers shared between stages, the decoder stage
 * and the AAC stage. Samples go from the source into inputBytes, are decoded into outputBytes, and
 * then go to the encoder and the muxer's audio track. The flags on each holder record how far each
 * of those steps has got.
 */
package pipeline

import android.media.MediaCodec
import android.media.MediaFormat
import app.media.FftBuffer
import audio.extractor.AudioTrackSource
import audio.extractor.NullMediaExtractor
import audioplayer.PcmGain
import encoder.Muxer
import encoder.TRACK_AUDIO
import mediaengine.AudioEngine
import java.nio.ByteBuffer

/**
 * The audio half of an encode: the source reader, the PCM decoder and the AAC encoder. It holds
 * only their state; VideoEncodeSession.step2() moves the samples through them.
 */
class AudioPipeline(
    engine: AudioEngine,
    path: String,
    rangeStartUs: Long,
    rangeEndUs: Long,
    /** Playback speed of the audio track; carried with the range. */
    val speed: Float,
    audioFormat: MediaFormat,
    audioCodec: String,
    fftBuffer: FftBuffer,
    muxer: Muxer,
) {
    /**
     * The source file and the requested range; the resolved range replaces the requested one once
     * the source is opened.
     */
    class TrackState(
        val engine: AudioEngine,
        val path: String,
        val startUs: Long,
        val endUs: Long,
    ) {
        val logger = engine.logger
        var initialized = false
        /**
         * startUs and endUs keep the requested values after these two are replaced by the resolved
         * range.
         */
        var rangeStartUs = startUs
        var rangeEndUs = endUs
        var rangeEnded = false
        /**
         * The field starts as a NullMediaExtractor, so it is never null before the real source is
         * opened.
         */
        var audioSource: AudioTrackSource = NullMediaExtractor()
    }

    /**
     * Buffers and flags shared by the stages.
     */
    class SharedBuffer {
        /** Set when the audio cannot be encoded; it stops the setup. */
        var statusMessage: String? = null
        var durationUs = 0L
        var inputFormat: MediaFormat? = null

        // one compressed (or raw) sample read from the source; 64 KiB
        val inputBytes = ByteArray(64 shl 10)
        /**
         * wrap shares the array without copying it, so bytes written through either inputBytes or
         * readBuffer are visible through the other.
         */
        val readBuffer: ByteBuffer = ByteBuffer.wrap(inputBytes)
        var inputReady = false
        var endOfStream = false
        var lastTimestampUs = 0L

        // one block of stereo PCM from the decoder
        var outputFlags = 0
        var pcmOutputFormat: MediaFormat? = null
        /**
         * Unlike the input pair, these are var. If a new array is assigned, outputWrapper has to
         * be rewrapped over it, or the two stop referring to the same bytes.
         */
        var outputBytes = ByteArray(64 shl 10)
        var outputWrapper: ByteBuffer = ByteBuffer.wrap(outputBytes)
        var pcmOutputReady = false
        var pcmEos = false
        var aacFinished = false
    }

    /**
     * The decoder from the source format to 16-bit PCM.
     */
    class PcmStage(engine: AudioEngine, val fftBuffer: FftBuffer) {
        val logger = engine.logger
        var created = false
        var started = false
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var pcmEncoder: MediaCodec
        var inputBlocked = false
        var bytesQueued = 0L
        var inputEos = false
        var dequeueFailCount = 0
        var channelCount = 0
        /** Gain applied to the decoded PCM; 1 leaves it unchanged. */
        var volume = 1f
        val gainProcessor = PcmGain()
    }

    /**
     * The AAC encoder, writing to the audio track of the muxer.
     */
    class AacStage(
        engine: AudioEngine,
        val codecName: String,
        val format: MediaFormat,
        val fftBuffer: FftBuffer,
        val muxer: Muxer,
    ) {
        val logger = engine.logger
        var created = false
        var started = false
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var aacEncoder: MediaCodec
        var sampleRate = 0
        var channelCount = 0
        var inputBlocked = false
        var samplesQueued = 0L
        var inputEos = false
        var dequeueFailCount = 0
        var tryAgainCount = 0
        /**
         * Fixed to TRACK_AUDIO for every pipeline.
         */
        val trackIndex = TRACK_AUDIO
    }

    /**
     * The engine's logger is read into each holder once, when the holder is constructed.
     */
    val trackState = TrackState(engine, path, rangeStartUs, rangeEndUs)
    val sharedBuffer = SharedBuffer()
    val pcmEncoder = PcmStage(engine, fftBuffer)
    val aacEncoder = AacStage(engine, audioCodec, audioFormat, fftBuffer, muxer)
}
