/*
 * Exports one video: it renders clips into the surface of an H.264 encoder, decodes and re-encodes
 * the audio range to AAC, and writes both tracks into one shared muxer. Call initialize() (or
 * init()) first; it fills the lateinit stages in order and sets started only at the very end.
 * After that, each step() call advances every stage by a small amount without blocking, until the
 * video track reports finished. Exceptions from initialize() and step() are stored in error rather
 * than thrown, so the caller polls getError(), isReady() and isFinished(). release() frees
 * whatever was actually created, in the order audio, renderer, video, muxer.
 */
package encoder

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodec.CONFIGURE_FLAG_ENCODE
import android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
import android.media.MediaCodec.INFO_TRY_AGAIN_LATER
import android.media.MediaFormat
import android.opengl.GLES20
import app.audio.AudioSource
import fft.FftBuffer
import app.media.AspectRatio
import app.media.MediaUtils.isFlagSet
import app.media.MediaUtils.putClamped
import audio.extractor.AudioTrackSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mediaengine.AudioEngine
import pipeline.AudioPipeline
import app.render.BitmapRenderer
import app.render.release
import audioplayer.PcmGain
import audioplayer.copyFrontPair
import overlay.AudioTrack2
import overlay.Track
import timber.log.Timber
import java.io.File
import java.io.FileDescriptor
import java.nio.ByteBuffer

/**
 * Track slots inside the muxer: video is slot 0 and audio is slot 1, so TRACK_COUNT is 2, the size
 * passed to Muxer.
 */
const val TRACK_VIDEO = 0
const val TRACK_AUDIO = 1
const val TRACK_COUNT = TRACK_AUDIO + 1

/**
 * This class handles the encoding of a muxed video and audio track
 */
class VideoEncodeSession(
    private val engine: AudioEngine,
    private val outputFileDescriptor: FileDescriptor,
    private val outputPath: String,
    private val rangeStartUs: Long,
    private val rangeEndUs: Long,
    private val speed: Float,
    private val clips: List<Track>,
    videoPresets: VideoPresets,
    fps: Int,
    private val bitrate: Int,
    aspectRatio: AspectRatio,
    audioPresets: AudioPresets,
    private val audioBitrate: Int,
    private val backgroundColor: Int,
    private val videoCodec: String,
    private val audioCodec: String
) {
    private val logger = engine.logger

    /** The logger under the name the worker reads. */
    @JvmField
    val log = logger

    /**
     * Uses the requested fps only when some EncodePreset entry has that exact fps. For example, if
     * fps is 25 and no entry matches, the default preset's fps is used instead.
     */
    private val videoFrameRatePreset: Int =
        EncodePreset.entries.find { p -> p.fps == fps }?.fps
            ?: PresetFactory.defaultPreset.fps
    /**
     * Width and height are read back from this built format, so the renderer and the encoder use
     * the same size the codec was configured with.
     */
    private val videoFormat: MediaFormat =
        PresetFactory.createVideoFormat(videoPresets, bitrate, aspectRatio, videoFrameRatePreset)
    private val audioFormat: MediaFormat = PresetFactory.createAudioFormat(audioPresets, audioBitrate)

    private val width = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
    private val height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
    /**
     * One FftBuffer is shared by the renderer, the audio pipeline and the H.264 encoder. Once it
     * is configured, the audio block in step2 also waits on the video encoder's drainAllowed.
     */
    private val fftBuffer = FftBuffer(engine.fftConfig())

    /**
     * These are assigned in setUpEncoders. Every getter and release() checks isInitialized first,
     * because h264Encoder stays unassigned when opening the audio source fails.
     */
    lateinit var muxer: Muxer
    private lateinit var renderingEngine: BitmapRenderer
    lateinit var audioEncoder: AudioPipeline
    lateinit var h264Encoder: H264Encoder

    /**
     * started is set last in setUpEncoders and gates step2. finished is set once the video track
     * completes. initializing makes any later setUpEncoders call return at once, even after a
     * failed attempt.
     */
    private var started = false
    private var finished = false
    private var error: Throwable? = null
    private var initializing = false

    /**
     * Holds the most recent Throwable caught by initialize() or step(); a later failure overwrites
     * an earlier one.
     */
    val error2: Throwable?
        get() = error

    /** [error2] under the name the worker calls. */
    fun getError() = error2

    /**
     * Returns -1 until setUpEncoders has created the H.264 encoder.
     */
    val videoTrackIndex: Int
        get() = if (::h264Encoder.isInitialized) TRACK_VIDEO else -1

    fun isFinished(): Boolean {
        return finished
    }

    /**
     * Returns the audio pipeline's status message, not a codec name. setUpEncoders sets this
     * message when the source fails. Because audioEncoder is lateinit, calling this before
     * setUpEncoders assigns it throws.
     */
    fun getAudioEncoderName(): String? {
        return audioEncoder.sharedBuffer.statusMessage
    }

    /**
     * Returns -1 until the H.264 encoder exists, which is the same sentinel the other video
     * getters use.
     */
    val videoFrameCount: Int
        get() = if (::h264Encoder.isInitialized) h264Encoder.frameCount else -1

    // The names the worker calls these by.
    fun getErrorMessage() = getAudioEncoderName()
    fun getFrameCount() = videoFrameCount

    /**
     * Returns -1 until the H.264 encoder exists; after that, it returns the encoder's own count.
     */
    fun getFramesIn(): Int = if (::h264Encoder.isInitialized) h264Encoder.framesIn else -1

    fun getFramesOut(): Int = if (::h264Encoder.isInitialized) h264Encoder.framesOut else -1

    fun getVideoProgress(): Int {
        return if (::h264Encoder.isInitialized) h264Encoder.progress else -1
    }

    val isInitialized: Boolean
        get() = started

    /** [isInitialized] under the name the worker calls. */
    fun isReady() = isInitialized

    /**
     * Any throw from setup is logged and stored in error. The caller must check getError() and
     * isReady(), because nothing propagates out of this method.
     */
    fun initialize() {
        try {
            setUpEncoders()
        } catch (e: Throwable) {
            logger.H0(TAG, "Error in initialize()", e)
            error = e
        }
    }

    /** [initialize] under the name the worker calls. */
    fun init() = initialize()

    /**
     * Runs in a fixed order: muxer, renderer, audio pipeline, audio source, then the H.264 codec
     * and its surface. Each later stage needs an earlier one: the audio pipeline needs the muxer,
     * and the encoder needs the renderer and the audio duration.
     */
    fun setUpEncoders() {
        if (initializing) return
        initializing = true
        muxer = Muxer(engine, outputFileDescriptor, TRACK_COUNT)
        renderingEngine = BitmapRenderer(engine, fftBuffer, clips, width, height, backgroundColor)

        audioEncoder = AudioPipeline(
            engine,
            outputPath,
            rangeStartUs,
            rangeEndUs,
            speed,
            audioFormat,
            audioCodec,
            fftBuffer,
            muxer
        )
        // The audio track's volume is applied to the decoded PCM.
        audioEncoder.pcmEncoder.volume =
            PcmGain.volumeToGain(clips.filterIsInstance<AudioTrack2>().firstOrNull()?.volume ?: 0f)

        // Open the audio source once
        //
        val track = audioEncoder.trackState
        // Opens the source only once per track state. The range reported by AudioSource replaces
        // the requested range, and its duration is later given to the H.264 encoder.
        if (!track.initialized) {
            val shared = audioEncoder.sharedBuffer
            val path = track.path
            // Any throw while resolving the range or opening the file becomes a status message and
            // a null source. Setup then stops at the status check below.
            val source = try {
                val audioRange = AudioSource(track.engine, track.path, track.startUs, track.endUs)
                track.rangeStartUs = audioRange.startUs
                track.rangeEndUs = audioRange.endUs
                shared.durationUs = audioRange.durationUs
                AudioTrackSource.open(track.engine, path).also { track.audioSource = it }
            } catch (t: Throwable) {
                shared.statusMessage = "Audio source error $t"
                null
            }
            if (source != null) {
                // A file with no tracks leaves track.initialized false and sets a status message,
                // so the video stage is never built.
                if (source.trackCount() <= 0) {
                    shared.statusMessage = "No audio track found"
                } else {
                    source.selectTrack()
                    shared.inputFormat = source.format()
                    val tl = track.logger
                    tl.R0(
                        TAG_ME,
                        "Range [${track.startUs}, ${track.endUs}] -> [${track.rangeStartUs}, ${track.rangeEndUs}]"
                    )
                    // Seeks to the range start resolved by AudioSource, not to the requested
                    // startUs.
                    source.seekTo(track.rangeStartUs)
                    tl.f1(TAG_ME, "File $path")
                    // Only the file extension goes to the regular log
                    val maskedName = try {
                        "***." + File(path).extension
                    } catch (t: Throwable) {
                        Timber.e(t)
                        ""
                    }
                    tl.R0(TAG_ME, "File $maskedName")
                    tl.R0(TAG_ME, "Track #0 selected")
                    tl.R0(TAG_ME, "Input format=${shared.inputFormat}")
                    track.initialized = true
                }
            }
        }
        // Any status message ends setup here. h264Encoder stays unassigned and started stays
        // false, so step2 does nothing and the video getters return -1.
        if (audioEncoder.sharedBuffer.statusMessage != null) return

        // The duration passed here is the one the source block above stored in the shared buffer.
        h264Encoder = H264Encoder(
            engine,
            width,
            height,
            videoFrameRatePreset.toFloat(),
            audioEncoder.sharedBuffer.durationUs,
            videoFormat,
            videoCodec,
            renderingEngine,
            fftBuffer,
            muxer
        )

        // Start the H264 encoder
        //
        val h264 = h264Encoder
        // Building the codec a second time over an existing one would leave the first codec
        // unreleased, so this refuses.
        if (h264.created || h264.started) {
            throw RuntimeException("H264 encoder already started")
        }
        val format = h264.format
        val hl = h264.logger
        // With no codec name, the codec is chosen by the MIME type of videoFormat. With a name,
        // any failure to create that codec falls back to the MIME type of h264.format.
        val codec = if (videoCodec.isEmpty()) {
            MediaCodec.createEncoderByType(videoFormat.getString(MediaFormat.KEY_MIME) ?: "")
        } else {
            hl.R0(TAG_H264, "Custom codec found $videoCodec")
            try {
                MediaCodec.createByCodecName(videoCodec)
            } catch (t: Throwable) {
                hl.H0(TAG_H264, "Cannot select decoder $videoCodec", null)
                MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME) ?: "")
            }
        }
        h264.h264Encoder = codec
        h264.created = true
        hl.R0(TAG_H264, "Codec name [${codec.codecInfo.name}]")
        // Derived as frameCount / frameRate * 1000. For example, 300 frames at 30.0 gives 10000.
        format.setLong(MediaFormat.KEY_DURATION, (h264.frameCount / h264.frameRate * 1000).toLong())
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0)
        // Puts the final format string into Crashlytics custom keys, so that crash reports carry
        // it.
        FirebaseCrashlytics.getInstance().setCustomKey("video_format", format.toString())
        hl.R0(TAG_H264, "Encoder configure...")
        // MediaCodec requires this order: configure, then createInputSurface, then start. Each
        // created/started flag is set right after its step, so release() undoes only what
        // succeeded.
        h264.h264Encoder.configure(format, null, null, CONFIGURE_FLAG_ENCODE)
        hl.R0(TAG_H264, "Encoder configure done")
        hl.R0(TAG_H264, "format=$format")
        h264.inputSurface = h264.h264Encoder.createInputSurface()
        h264.surfaceCreated = true
        hl.R0(TAG_H264, "Surface crated")
        h264.h264Encoder.start()
        h264.started = true
        hl.R0(TAG_H264, "Encoder started ${h264.h264Encoder.name}")
        try {
            // Listing the buffers is diagnostic only. A throw here is logged and setup continues.
            val outputBuffers = h264.h264Encoder.outputBuffers
            hl.R0(TAG_H264, "OBuffer size=${outputBuffers.size}")
            outputBuffers.forEachIndexed { index, buf ->
                hl.R0(TAG_H264, "OBuffer $index size=${buf.capacity()}") }
        } catch (t: Throwable) {
            Timber.e(t)
        }

        // The renderer draws into the encoder's input surface, so this call must come after
        // createInputSurface.
        renderingEngine.prepareOutput(engine.context, h264.inputSurface)

        // Stats are optional; when present, they record the export settings and the total frame
        // count from the encoder.
        engine.stats()?.let {
            it.width = width
            it.height = height
            it.fps = videoFrameRatePreset
            it.videoBitrate = bitrate
            it.audioBitrate = audioBitrate
            it.numFrames = h264Encoder.totalFrames
        }
        // Only here does step2 begin doing work.
        started = true
    }

    /**
     * Each call is wrapped in its own try, so one failure does not stop the rest. A codec is
     * flushed and stopped only if it started, and released only if it was created.
     */
    fun release() {
        if (::audioEncoder.isInitialized) {
            val audio = audioEncoder
            val at = audio.trackState
            val tl = at.logger
            try {
                at.audioSource.release()
            } catch (t: Throwable) {
                tl.H0(TAG_ME, "Error in release()", t)
            }
            tl.R0(TAG_ME, "released")

            val pcm = audio.pcmEncoder
            val pl = pcm.logger
            if (pcm.started) {
                try {
                    pcm.pcmEncoder.flush()
                } catch (t: Throwable) {
                    pl.g1(TAG_PCM, "Error in flush()", t)
                }
                try {
                    pcm.pcmEncoder.stop()
                } catch (t: Throwable) {
                    pl.g1(TAG_PCM, "Error in stop()", t)
                }
            }
            if (pcm.created) {
                try {
                    pcm.pcmEncoder.release()
                } catch (t: Throwable) {
                    pl.g1(TAG_PCM, "Error in release()", t)
                }
            }
            pl.R0(TAG_PCM, "released")

            val aac = audio.aacEncoder
            val al = aac.logger
            if (aac.started) {
                try {
                    aac.aacEncoder.flush()
                } catch (t: Throwable) {
                    al.H0(TAG_AAC, "Error in flush()", t)
                }
                try {
                    aac.aacEncoder.stop()
                } catch (t: Throwable) {
                    al.H0(TAG_AAC, "Error in stop()", t)
                }
            }
            if (aac.created) {
                try {
                    aac.aacEncoder.release()
                } catch (t: Throwable) {
                    al.H0(TAG_AAC, "Error in release()", t)
                }
            }
            al.R0(TAG_AAC, "Released")
        }
        // Frees the renderer's caches, its frame texture and, when ready, its EGL surface. Each is
        // guarded separately.
        if (::renderingEngine.isInitialized) {
            val renderer = renderingEngine
            try {
                renderer.bitmapCache.release()
            } catch (t: Throwable) {
                Timber.w(t)
            }
            try {
                renderer.layerCache.release()
            } catch (t: Throwable) {
                Timber.w(t)
            }
            try {
                val texture = renderer.frame
                GLES20.glDeleteTextures(1, intArrayOf(texture.textureId), 0)
                // Sets the id to -1 to mark the texture as deleted.
                texture.textureId = -1
            } catch (t: Throwable) {
                Timber.w(t)
            }
            if (renderer.ready) {
                try {
                    renderer.eglSurface.release()
                } catch (t: Throwable) {
                    Timber.w(t)
                }
            }
        }
        if (::h264Encoder.isInitialized) {
            val h264 = h264Encoder
            val hl = h264.logger
            if (h264.started) {
                try {
                    h264.h264Encoder.flush()
                } catch (t: Throwable) {
                    hl.H0(TAG_H264, "Error in flush()", t)
                }
                try {
                    h264.h264Encoder.stop()
                } catch (t: Throwable) {
                    hl.H0(TAG_H264, "Error in stop()", t)
                }
            }
            if (h264.created) {
                try {
                    h264.h264Encoder.release()
                } catch (t: Throwable) {
                    hl.H0(TAG_H264, "Error in release()", t)
                }
            }
            // The encoder's input surface is released only when it was created, after the codec
            // itself is released.
            if (h264.surfaceCreated) {
                try {
                    h264.inputSurface?.release()
                } catch (t: Throwable) {
                    hl.H0(TAG_H264, "Error in surface release()", t)
                }
            }
        }
        if (::muxer.isInitialized) {
            val m = muxer
            val ml = m.logger
            val mediaMuxer = m.mediaMuxer
            // MediaMuxer.stop is called only if the muxer started, but release is always
            // attempted. trackCount is then reset to 0.
            if (m.started) {
                try {
                    mediaMuxer.stop()
                } catch (t: Throwable) {
                    ml.H0(TAG_MUXER, "Error in stop()", null)
                }
            }
            try {
                mediaMuxer.release()
            } catch (t: Throwable) {
                ml.H0(TAG_MUXER, "Error in release()", null)
            }
            m.trackCount = 0
            ml.R0(TAG_MUXER, "Released")
        }
    }

    /**
     * A throw from step2 is logged and stored, but finished is not set. The caller decides whether
     * to keep stepping.
     */
    fun step() {
        try {
            step2()
        } catch (e: Throwable) {
            logger.H0(TAG, "Error in step()", e)
            error = e
        }
    }

    /**
     * One pass of a cooperative loop. At most, it reads one audio sample, queues one decoder
     * input, takes one decoder output, queues one AAC input and takes one AAC output. It then
     * drains and feeds the video encoder and checks the muxer. Only the input dequeues wait, for
     * up to 100 ms each.
     */
    fun step2() {
        if (finished || !started /* inited */) return

        val h264 = h264Encoder
        
        // Audio processing for this step
        //
        val audio = audioEncoder
        val aBuf = audio.sharedBuffer
        // Audio runs while AAC is unfinished and video is unfinished. Once the FFT buffer is
        // configured, it also needs h264.drainAllowed.
        if (!aBuf.aacFinished && !h264.finished && (!fftBuffer.configured || h264.drainAllowed)) {
            // Read audio samples from the source
            //
            val at = audio.trackState
            val input = aBuf.readBuffer
            // A new sample is read only after the previous one has been fully handed to the
            // decoder (inputReady false) and before end of stream.
            if (!aBuf.endOfStream && !aBuf.inputReady) {
                input.clear()
                // rangeEnded was set on an earlier pass. This pass yields END_OF_STREAM instead of
                // reading, and clears the flag.
                val size = if (at.rangeEnded) {
                    at.rangeEnded = false
                    END_OF_STREAM
                } else {
                    at.audioSource.readSampleData(input)
                }
                // A positive size exposes bytes [0, size) of the read buffer and records the
                // sample's time. A time that is not after the previous one is only logged; the
                // check skips time 0.
                if (size > 0) {
                    aBuf.inputReady = true
                    input.position(0)
                    input.limit(size)
                    val timestamp = at.audioSource.sampleTime()
                    if (1 <= timestamp && timestamp <= aBuf.lastTimestampUs) {
                        at.logger.g1(
                            TAG_ME,
                            "Wrong timestamp new=" + timestamp + " cur=${aBuf.lastTimestampUs}",
                            null
                        )
                    }
                    aBuf.lastTimestampUs = timestamp
                } else if (size < 0) {
                    aBuf.inputReady = true
                    input.position(0)
                    input.limit(0)
                    aBuf.endOfStream = true
                    at.logger.R0(TAG_ME, "EOS detected ($size)")
                } else {
                    at.logger.g1(TAG_ME, "size=0 detected", null)
                }
                // For example, with rangeEndUs 5_000_000 and a sample at 5_000_000, that sample is
                // still decoded. The source is not advanced, and the next pass emits
                // END_OF_STREAM.
                if (size != 0 && !aBuf.endOfStream) {
                    if (aBuf.lastTimestampUs >= at.rangeEndUs) {
                        at.logger.R0(TAG_ME, "End of range cur=${aBuf.lastTimestampUs}" +
                                " range.end=${at.rangeEndUs}")
                        at.rangeEnded = true
                    }
                    if (!at.rangeEnded) at.audioSource.advance()
                }
            }

            // PCM track setup
            //
            val pcm = audio.pcmEncoder
            val pl = pcm.logger
            // The decoder is created lazily, on the first pass that has input ready. It is built
            // from the source's format. A null format is logged and retried on every pass.
            if (!pcm.started && aBuf.inputReady) {
                // Reaching the else branch means the decoder was created but never started. The
                // throw is caught by step() and stored in error.
                if (!pcm.created && !pcm.started) {
                    val fmt = aBuf.inputFormat
                    if (fmt == null) {
                        pl.g1(TAG_PCM, "Input audio format is null", null)
                    } else {
                        pl.R0(TAG_PCM, "input format=$fmt")
                        val decoderName = MediaCodec.createDecoderByType(fmt.getString(MediaFormat.KEY_MIME) ?: "")
                        // created is set before configure, so that release() frees the decoder
                        // even if configure or start throws.
                        pcm.pcmEncoder = decoderName
                        pcm.created = true
                        decoderName.configure(fmt, null, null, 0)
                        decoderName.start()
                        pcm.started = true
                        try {
                            val inputBuffers = decoderName.inputBuffers
                            pl.R0(TAG_PCM, "IBuffers size=${inputBuffers.size}")
                            inputBuffers.forEachIndexed { index, buf ->
                                pl.R0(TAG_PCM, "IBuffer $index size=${buf.capacity()}") }
                            val outputBuffers = decoderName.outputBuffers
                            pl.R0(TAG_PCM, "OBuffer size=${outputBuffers.size}")
                            outputBuffers.forEachIndexed { index, buf ->
                                pl.R0(TAG_PCM, "OBuffer $index size=${buf.capacity()}") }
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                        pl.R0(TAG_PCM, "started ${decoderName.name}")
                    }
                } else {
                    throw RuntimeException("PCM format received after codec start")
                }
            }
            // inputBlocked is set after each decoder output is taken. It is cleared by
            // INFO_TRY_AGAIN_LATER or by end of stream, so decoder input waits until output has
            // been drained.
            if (pcm.started && aBuf.inputReady && !pcm.inputBlocked /*output queue not full */) {
                // Copy input samples to PCM decoder
                //
                val timeoutUs = 100_000L
                // When no input buffer frees up within 100 ms, the failure is counted and the same
                // input is retried on a later pass.
                val inputIndex = pcm.pcmEncoder.dequeueInputBuffer(timeoutUs)
                if (inputIndex >= 0) {
                    val inputBuffer = pcm.pcmEncoder.getInputBuffer(inputIndex)
                    if (inputBuffer == null) {
                        pl.g1(
                            TAG_PCM, "getInputBuffer($inputIndex) return null",
                            null
                        )
                    } else {
                        if (inputBuffer.position() != 0 || inputBuffer.limit() != inputBuffer.capacity()) {
                            pl.g1(TAG_PCM, "inputBuffer is not cleared", null)
                            inputBuffer.clear()
                        }
                        val position = input.position()
                        val remaining = input.remaining()
                        // The input position advances by the number of bytes putClamped reports.
                        // If that is less than remaining, inputReady stays true and the rest is
                        // queued on later passes under the same timestamp.
                        val sampleBytes = putClamped(inputBuffer, aBuf.inputBytes, position, remaining)
                        inputBuffer.position(0)
                        inputBuffer.limit(sampleBytes)
                        input.position(position + sampleBytes)
                        val presentationTime = aBuf.lastTimestampUs
                        // EOS is attached only to the piece that empties the input after end of
                        // stream. When the input is an empty EOS buffer, that piece is 0 bytes.
                        val flags =
                            if (!input.hasRemaining() && aBuf.endOfStream) BUFFER_FLAG_END_OF_STREAM else 0
                        pcm.pcmEncoder.queueInputBuffer(
                            inputIndex,
                            0,
                            sampleBytes,
                            presentationTime,
                            flags
                        )
                        // bytesQueued lets the output stage below start polling only once data has
                        // been queued. When it stays 0, it also marks an empty stream.
                        pcm.bytesQueued = pcm.bytesQueued + sampleBytes
                        // Clearing inputReady allows the next source read.
                        if (!input.hasRemaining()) {
                            aBuf.inputReady = false
                            if (isFlagSet(flags)) {
                                pcm.inputEos = true
                                pl.R0(TAG_PCM, "input EOS")
                                if (pcm.dequeueFailCount > 0) {
                                    pl.g1(
                                        TAG_PCM,
                                        "dequeueInputFailedCount=${pcm.dequeueFailCount}",
                                        null
                                    )
                                }
                            }
                        }
                    }
                } else {
                    pcm.dequeueFailCount++
                }
            }
            // Polls without waiting, and only once something was queued or input EOS was sent. It
            // stops after decoder EOS, or while a previous PCM buffer still waits for the AAC
            // stage.
            if (pcm.started && (pcm.inputEos || pcm.bytesQueued != 0L) && !aBuf.pcmOutputReady && !aBuf.pcmEos) {
                // Copy output samples from PCM decoder
                //
                val info = BufferInfo()
                val timeoutUs = 0L
                val outputIndex = pcm.pcmEncoder.dequeueOutputBuffer(info, timeoutUs)
                // This is recorded on every dequeue, including the INFO_ codes. The AAC stage
                // reuses the last value as its base flags.
                aBuf.outputFlags = info.flags
                if (outputIndex == INFO_OUTPUT_FORMAT_CHANGED) {
                    // Output format changed
                    //
                    val outputFormat = pcm.pcmEncoder.outputFormat
                    pl.R0(TAG_PCM, "output format(1)=$outputFormat")
                    // Keeps the decoder's real channel count, then rewrites the format to 2
                    // channels. The copy stage below always produces stereo, and this format
                    // configures the AAC encoder.
                    pcm.channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

                    outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2)
                    pl.R0(TAG_PCM, "output format(2)=$outputFormat")

                    aBuf.pcmOutputFormat = outputFormat
                    val pcmFft = pcm.fftBuffer
                    // The FFT buffer is configured once, using the decoder's output sample rate.
                    if (!pcmFft.configured) {
                        pcmFft.configure(outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE))
                    }
                } else if (outputIndex == INFO_TRY_AGAIN_LATER) {
                    // output queue empty, continue to send PCM
                    //
                    pcm.inputBlocked = false
                } else if (outputIndex < 0) {
                    pl.g1(TAG_PCM, "index=$outputIndex", null)
                } else {
                    // Codec returned a valid buffer
                    //
                    if (info.size >= 0) {
                        val outputBuffer = pcm.pcmEncoder.getOutputBuffer(outputIndex)
                        if (outputBuffer == null) {
                            pl.H0(
                                TAG_PCM, "getOutputBuffer($outputIndex) return null",
                                null
                            )
                        } else {
                            outputBuffer.limit(info.offset + info.size)
                            outputBuffer.position(info.offset)
                            if (info.size > 0) {
                                // PCM sample received
                                //
                                val depth = if (pcm.channelCount == 1) 2 else 1
                                val numBytes = info.size * depth
                                // outputBytes only grows; its wrapper is rebuilt over the new
                                // array whenever it grows.
                                if (aBuf.outputBytes.size < numBytes) {
                                    aBuf.outputBytes = ByteArray(numBytes)
                                    aBuf.outputWrapper = ByteBuffer.wrap(aBuf.outputBytes)
                                    pl.R0(TAG_PCM, "allocated ${aBuf.outputWrapper.capacity()}")
                                }
                                aBuf.outputWrapper.clear()
                                if (pcm.channelCount == 1) {
                                    // Convert mono to stereo
                                    val out = aBuf.outputBytes
                                    var loc = 0
                                    val p = outputBuffer.position()
                                    // Each 2-byte sample is written twice, as left and then right.
                                    // For example, bytes a,b become a,b,a,b. The source position
                                    // is restored after the copy.
                                    for (read in 0 until outputBuffer.remaining() step 2) {
                                        val b0: Byte = outputBuffer.get()
                                        val b1: Byte = outputBuffer.get()
                                        out[loc++] = b0
                                        out[loc++] = b1
                                        out[loc++] = b0
                                        out[loc++] = b1
                                    }
                                    outputBuffer.position(p)
                                    aBuf.outputWrapper.limit(numBytes)
                                } else if (pcm.channelCount > 2) {
                                    // Keep the first two 16-bit channels of each frame
                                    aBuf.outputWrapper.limit(outputBuffer.copyFrontPair(pcm.channelCount, aBuf.outputBytes))
                                } else {
                                    // Copy input to output
                                    aBuf.outputWrapper.put(outputBuffer)
                                    aBuf.outputWrapper.flip()
                                }
                                // Adjust volume
                                val v = pcm.volume
                                // Gain is applied in place over the first numBytes of outputBytes,
                                // unless the volume is exactly 1.0f.
                                if (v != 1.0f) {
                                    pcm.gainProcessor.process(aBuf.outputBytes, numBytes, v)
                                }
                            } else {
                                // info.size == 0
                                //
                                pl.g1(
                                    TAG_PCM,
                                    "put zero t=${info.presentationTimeUs} " +
                                            "f=${info.flags}", null
                                )
                                // A zero-size buffer gives empty output. But when nothing was ever
                                // queued and isFlagSet(info.flags) holds, the whole outputBytes
                                // array is zeroed and exposed, so the AAC stage still gets a
                                // buffer of silence.
                                aBuf.outputWrapper.clear()
                                aBuf.outputWrapper.limit(0)
                                if (pcm.bytesQueued == 0L && isFlagSet(info.flags)) {
                                    // Audio is empty, fill output by zero samples
                                    pl.g1(
                                        TAG_PCM,
                                        "Null audio detected, put dummy samples", null
                                    )
                                    val out = aBuf.outputBytes
                                    out.fill(0)
                                    aBuf.outputWrapper.limit(aBuf.outputWrapper.capacity())
                                }
                            }
                            // The codec buffer can be released right away, because its data was
                            // already copied into outputBytes. pcmOutputReady hands that copy to
                            // the AAC stage.
                            aBuf.pcmOutputReady = true
                            pcm.pcmEncoder.releaseOutputBuffer(
                                outputIndex,
                                false
                            )
                            // After a buffer that does not end the stream, decoder input pauses
                            // until a later poll returns INFO_TRY_AGAIN_LATER.
                            if (isFlagSet(
                                    info.flags
                                )
                            ) {
                                aBuf.pcmEos = true
                                pl.R0(TAG_PCM, "output EOS size=" + info.size)
                                pcm.inputBlocked = false
                            } else {
                                pcm.inputBlocked = true
                            }
                        }
                    } // info.size >= 0
                } // outputIndex >= 0
            } // copy output samples from PCM decoder

            // AAC track setup
            //
            val aac = audio.aacEncoder
            val al = aac.logger
            // The AAC encoder is created lazily, from the rewritten 2-channel PCM format, once the
            // first PCM buffer is ready.
            if (!aac.started && aBuf.pcmOutputReady) {
                if (!aac.created && !aac.started) {
                    val fmt = aBuf.pcmOutputFormat
                    if (fmt == null) {
                        al.g1(TAG_AAC, "Output pcm format is null", null)
                    } else {
                        // Codec choice mirrors the video one: by MIME type when no name is given,
                        // and falling back to MIME type if the named codec fails.
                        val encoderName = if (aac.codecName.isEmpty()) {
                            MediaCodec.createEncoderByType(aac.format.getString(MediaFormat.KEY_MIME) ?: "")
                        } else {
                            val n = aac.codecName
                            al.R0(TAG_AAC, "Custom codec found $n")
                            try {
                                MediaCodec.createByCodecName(n)
                            } catch (t: Throwable) {
                                al.H0(TAG_AAC, "Cannot select decoder $n", t)
                                MediaCodec.createEncoderByType(
                                    aac.format.getString(MediaFormat.KEY_MIME) ?: ""
                                )
                            }
                        }
                        aac.aacEncoder = encoderName
                        aac.created = true
                        // The sample rate and channel count come from the PCM format. The channel
                        // count is 2 after the rewrite above; both values feed the
                        // presentation-time formula below.
                        aac.sampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        aac.channelCount = fmt.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

                        // For example, a durationUs of 10_000_000 stores 10_000.
                        aac.format.setLong(
                            MediaFormat.KEY_DURATION, aBuf.durationUs / 1000L
                        )
                        aac.format.setInteger(
                            MediaFormat.KEY_MAX_INPUT_SIZE, 16384
                        )
                        aac.format.setInteger(
                            MediaFormat.KEY_SAMPLE_RATE, aac.sampleRate
                        )

                        al.R0(TAG_AAC, "Configure...")
                        encoderName.configure(aac.format, null, null, CONFIGURE_FLAG_ENCODE)

                        al.R0(TAG_AAC, "Configure done")
                        al.R0(TAG_AAC, "format=${aac.format}")

                        encoderName.start()
                        aac.started = true
                        try {
                            val inputBuffers = encoderName.inputBuffers
                            al.R0(TAG_AAC, "IBuffers size=${inputBuffers.size}")
                            inputBuffers.forEachIndexed { index, buf ->
                                al.R0(TAG_AAC, "IBuffer $index size=${buf.capacity()}") }
                            val outputBuffers = encoderName.outputBuffers
                            al.R0(TAG_AAC, "OBuffer size=${outputBuffers.size}")
                            outputBuffers.forEachIndexed { index, buf ->
                                al.R0(TAG_AAC, "OBuffer $index size=${buf.capacity()}") }
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                        al.R0(TAG_AAC, "Started ${encoderName.name}")
                    }
                } else {
                    throw RuntimeException("Format received after codec start")
                }
            }
            // Feeds the encoder only while decoded PCM waits and the encoder's output side has not
            // blocked input.
            if (aac.started && aBuf.pcmOutputReady && !aac.inputBlocked /*output queue not full */) {
                // Copy input samples from PCM mix to AAC encoder
                //
                val position = aBuf.outputWrapper.position()
                val remaining = aBuf.outputWrapper.remaining()
                // When the FFT buffer is full, nothing is dequeued and pcmOutputReady stays true,
                // so the same PCM is offered on a later pass.
                if (!aac.fftBuffer.canWrite()) {
                    // FFT buffer has no room, try again on a later step
                    al.g1(TAG_AAC, "FFT buffer full", null)
                } else {
                    val timeoutUs = 100_000L
                    val inputIndex = aac.aacEncoder.dequeueInputBuffer(timeoutUs)
                    if (inputIndex >= 0) {
                        val inputBuffer = aac.aacEncoder.getInputBuffer(inputIndex)
                        if (inputBuffer == null) {
                            al.g1(TAG_AAC, "getInputBuffer return null", null)
                        } else {
                            // Like the decoder stage, a partial copy leaves the rest in
                            // outputWrapper for later passes.
                            val sampleBytes = putClamped(inputBuffer, aBuf.outputBytes, position, remaining)
                            inputBuffer.position(0)
                            inputBuffer.limit(sampleBytes)
                            aBuf.outputWrapper.position(position + sampleBytes)
                            // samplesQueued holds a byte total. Dividing by 2 bytes per sample and
                            // by the channel count gives frames, which are then converted to
                            // microseconds. For example, 176400 bytes in 2 channels at 44100 Hz
                            // gives 44100 frames, or 1_000_000 µs.
                            val presentationTime =
                                (aac.samplesQueued / 2 / aac.channelCount * 1_000_000L / aac.sampleRate)
                            // The decoder's EOS flag is kept only on the final piece after PCM end
                            // of stream. On every other piece it is masked out, while other flag
                            // bits pass through.
                            var flags = aBuf.outputFlags
                            flags = if (!aBuf.outputWrapper.hasRemaining() && aBuf.pcmEos) {
                                aBuf.outputFlags
                            } else {
                                aBuf.outputFlags and (BUFFER_FLAG_END_OF_STREAM.inv())
                            }
                            aac.aacEncoder.queueInputBuffer(inputIndex, 0, sampleBytes, presentationTime, flags)
                            // The same bytes sent to the encoder are also written to the FFT
                            // buffer. markEnd follows when isFlagSet(flags) holds.
                            aac.fftBuffer.write(aBuf.outputBytes, position, sampleBytes)
                            if (isFlagSet(flags)) aac.fftBuffer.markEnd()
                            // Advanced only by the bytes actually queued, which keeps the next
                            // presentation time contiguous.
                            aac.samplesQueued = aac.samplesQueued + sampleBytes
                            if (!aBuf.outputWrapper.hasRemaining()) {
                                aBuf.pcmOutputReady = false
                                aBuf.outputWrapper.clear()
                            }
                            if (isFlagSet(flags)) {
                                aac.inputEos = true
                                al.R0(TAG_AAC, "input EOS")
                                if (aac.dequeueFailCount > 0) {
                                    al.g1(
                                        TAG_AAC,
                                        "dequeueInputFailedCount=${aac.dequeueFailCount}",
                                        null
                                    )
                                }
                            }
                        }
                    } else {
                        aac.dequeueFailCount++
                    }
                }
            }
            // Drains encoded AAC without waiting, once any input was queued or input EOS was sent,
            // until output EOS.
            if (aac.started && (aac.inputEos || aac.samplesQueued != 0L) && !aBuf.aacFinished) {
                // Copy output samples from AAC encoder to muxer
                //
                val info = BufferInfo()
                val timeoutUs = 0L
                val outputIndex = aac.aacEncoder.dequeueOutputBuffer(info, timeoutUs)
                val trackNum = aac.trackIndex
                val muxer = aac.muxer
                if (outputIndex == INFO_OUTPUT_FORMAT_CHANGED) {
                    val outputFormat = aac.aacEncoder.outputFormat
                    al.R0(TAG_AAC, "actual format=$outputFormat")
                    // Hands the encoder's actual format to the Muxer wrapper under the audio slot.
                    // The MediaMuxer track is added later, when every slot is ready.
                    muxer.addTrack(trackNum, outputFormat)
                } else if (outputIndex == INFO_TRY_AGAIN_LATER) {
                    // Output queue empty
                    //
                    aac.inputBlocked = false
                    // Counts empty polls; the count is logged at output EOS.
                    aac.tryAgainCount++
                } else if (outputIndex < 0) {
                    al.g1(TAG_AAC, "wrong index=$outputIndex", null)
                } else {
                    // Codec returned a valid buffer
                    //
                    if (info.size >= 0) {
                        val outputBuffer = aac.aacEncoder.getOutputBuffer(outputIndex)
                        if (outputBuffer == null) {
                            al.g1(
                                TAG_AAC, "getOutputBuffer($outputIndex) " +
                                        "return null", null
                            )
                        } else {
                            outputBuffer.limit(info.offset + info.size)
                            outputBuffer.position(info.offset)
                            // Written through the Muxer wrapper, even before the MediaMuxer
                            // starts. Pending data is flushed by flushCache, which step2 calls
                            // only after start.
                            muxer.writeSampleData(trackNum, outputBuffer, info)
                            if (info.size == 0) {
                                al.R0(TAG_AAC, "put zero t=" + info.presentationTimeUs + " f=" + info.flags)
                            }
                            aac.aacEncoder.releaseOutputBuffer(outputIndex, false)
                            // Output EOS sets aacFinished, which turns off the whole audio block
                            // on later passes.
                            if (info.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
                                aBuf.aacFinished = true
                                al.R0(TAG_AAC, "output EOS")
                                aac.inputBlocked = false
                                if (aac.tryAgainCount > 0) {
                                    al.g1(
                                        TAG_AAC, "tryAgainLaterCount=" + aac.tryAgainCount,
                                        null
                                    )
                                }
                            } else {
                                aac.inputBlocked = true
                            }
                        }
                    } // info.size >= 0
                } // outputIndex >= 0
            } // copy output samples from AAC encoder to muxer
        }

        // Video processing for this step
        //
        if (!h264.finished) {
            // The video encoder is drained before it is fed, on every pass until it finishes.
            h264.drain()
            h264.feed()
        }

        // trackFinished stays true only if every track is finished, and trackStarted only if every
        // track is ready.
        var trackStarted = true
        var trackFinished = true
        for (t in muxer.tracks) {
            if (!t.finished) trackFinished = false
            if (!t.ready) trackStarted = false
        }
        if (!trackFinished) {
            // MediaMuxer needs all tracks added before start. Formats are added in the order of
            // muxer.tracks, and the !! throws if a ready track has a null format.
            if (!muxer.started && trackStarted) {
                // Register every track format, then start the muxer
                val mediaMuxer = muxer.mediaMuxer
                for (t in muxer.tracks) {
                    mediaMuxer.addTrack(t.format!!)
                }
                mediaMuxer.start()
                muxer.started = true
                muxer.logger.R0(TAG_MUXER, "Started")
                engine.summaryStore?.let { it.startTimestampMs = System.currentTimeMillis() }
            }
            if (muxer.started) {
                muxer.flushCache()
            }
        }
        // Completion depends on the video slot alone. Once it finishes, the muxer is finished, the
        // elapsed time is recorded, and later steps return at once.
        if (muxer.tracks[TRACK_VIDEO].finished) {
            finished = true
            muxer.finish()
            engine.stats()?.let {
                // Mark end render time
                it.finalElapsedMs = System.currentTimeMillis() - it.startTimestampMs }
        }
    }

    companion object {
        private const val TAG = "Encoder"
        private const val TAG_ME = "ME"
        private const val TAG_PCM = "PCM"
        private const val TAG_AAC = "AAC"
        private const val TAG_H264 = "H264"
        private const val TAG_MUXER = "Muxer"
        // Read result used once the end of the requested range is reached
        private const val END_OF_STREAM = -1
    }
}
