/*
 * Plays a chosen time range of an audio file. A MediaCodec decodes it, each decoded chunk becomes
 * 16-bit stereo with gain applied, the chunks are staged in an FftBuffer ring, and from there they
 * are written to an AudioTrack. A dedicated thread calls playStep in an endless loop under a fair
 * lock. While paused or without a source, that step parks on resumeCondition. After waking, it
 * applies any shutdown, pending source change or pending seek before playing on. UI-side calls
 * hand work over through atomic references and signalResume, and the playback position comes from
 * the track's head position plus the last seek offset.
 */
package audioplayer

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import com.ixvinix.visualizationvideomaker.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import mediaengine.AudioEngine
import app.audio.AudioSource
import audio.extractor.AudioTrackSource
import audio.extractor.NullMediaExtractor
import app.media.putClamped
import app.media.FftBuffer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

class AudioPlayer(val audioEngine: AudioEngine) {

    // PLAY THREAD

    // allocate 64kb
    var inputBytes = ByteArray(64 shl 10)
    /**
     * inputBuffer is a view over inputBytes, so what the extractor reads into it is what pumpCodec
     * later copies by offset from inputBytes.
     */
    val inputBuffer: ByteBuffer = ByteBuffer.wrap(inputBytes)
    val bufferInfo = MediaCodec.BufferInfo()
    /**
     * Grown in pumpCodec when a decoded chunk's stereo size is larger than it; it never shrinks.
     */
    var stereoPcmData = ByteArray(64 shl 10)
    var stereoBuffer: ByteBuffer = ByteBuffer.wrap(stereoPcmData)
    /**
     * Caps each AudioTrack write per playStep at 16384 bytes.
     */
    val pcmBuffer: ByteBuffer = ByteBuffer.allocate(16384)

    /**
     * Carries the path, range bounds and volume that handleSetSource consumes.
     */
    data class SourceChangeRequestToken(
        val path: String,
        val startUs: Long,
        val endUs: Long,
        val volume: Float,
    )

    /**
     * Replaced on every source change; isLoaded gates decoding, playback and seeking.
     */
    var sourceInfo: AudioSource = AudioSource.EMPTY
    /**
     * A null extractor until a source opens; resetPlayer puts one back.
     */
    var extractor: AudioTrackSource = NullMediaExtractor()
    var audioEventListener: AudioEventListeners? = null
    /**
     * Ring between decoder and AudioTrack, with the end marker and playback position the write and
     * position steps read.
     */
    val fftBuffer: FftBuffer = FftBuffer(audioEngine.fftConfig())
    /**
     * Fair, so a UI thread waiting in pausePlayback gets the lock at the play thread's next
     * release between steps.
     */
    @JvmField
    val lock = ReentrantLock(true)
    @JvmField
    val resumeCondition = lock.newCondition()
    /** The condition the play thread waits on while paused; signalling it wakes the thread. */
    @JvmField
    val condition = resumeCondition
    /**
     * Starts true so the play thread parks in the pause block as soon as it starts.
     */
    @JvmField
    var paused = true

    // UI THREAD
    val pendingSourceChange = AtomicReference<SourceChangeRequestToken?>(null)
    /**
     * Checked only after the play thread wakes from the pause block.
     */
    var shutdownRequested = false

    // PLAY THREAD
    var bytesWritten = 0L

    /**
     * Position callbacks are throttled to one per 500 ms while playing, except at end of stream.
     */
    val positionUpdateIntervalMs = 500L
    var nextUpdateMillis = 0L
    var errorOccurred = false

    // PLAY THREAD
    var codecStarted = false
    /**
     * Created on the decoder's output-format change and replaced if the format changes again; null
     * before the first decoded format.
     */
    var audioTrack: AudioTrack? = null
    /**
     * Linear gain from PcmGain.volumeToGain; exactly 1 skips gain processing.
     */
    var volume = 1f
    /**
     * Timestamp of the sample last read, used as the presentation time of every input piece made
     * from it.
     */
    var sampleTime = 0L

    // UI THREAD
    val pendingSeek = AtomicReference<SeekRequestToken?>(null)
    /**
     * A seek arriving within 100 ms of the last applied one only restores the paused state.
     */
    var lastSeekMillis = 0L
    /**
     * Only a SeekHandle with this id is accepted by seek.
     */
    var seekTokenId = 0L

    val gainProcessor: PcmGain = PcmGain()

    /**
     * Touched only while codecStarted is true.
     */
    lateinit var codec: MediaCodec

    /**
     * Example: at 44100 Hz this is about 22.68 µs per frame.
     */
    var microsPerSample = 0f
    /**
     * Channel count of the decoder output; 0 until the first format change.
     */
    var channelCount: Int = 0

    // bytes
    var playedBytes = 0L

    /**
     * True while inputBuffer still holds bytes of the current sample, which blocks reading the
     * next sample until the sample is fully queued.
     */
    var inputQueued = false
    /**
     * True while converted PCM waits in stereoBuffer, which blocks dequeuing more decoder output.
     */
    var hasPendingOutput = false
    /**
     * Both start true so nothing is pumped before a source is set; resetState clears them.
     */
    var srcEOS = true
    var codecEOS = true

    // UI THREAD/PLAY THREAD
    var isEOS = false

    // UI THREAD/PLAY THREAD
    // microseconds
    var positionUs = 0L
    /**
     * Range-relative time of the last applied seek, added to the time derived from the track head.
     */
    var positionOffsetUs = 0L

    /** The play clock: the range-relative position the player has reached (µs). */
    inner class Clock {
        /**
         * Reads the shared field without taking the lock.
         */
        fun positionUs(): Long = positionUs
    }

    @JvmField
    val clock = Clock()

    /**
     * onSourceLoaded is posted to the main looper; the other callbacks run on whichever thread
     * calls them, mostly the play thread.
     */
    interface AudioEventListeners {

        fun onSourceLoaded(source: AudioSource)
        fun onPositionChanged(positionUs: Long, rangeUs: Long)
        fun onError(error: Throwable, fatal: Boolean)
        fun onPaused()
        fun onReset()
        fun onStateChanged(positionUs: Long, isReady: Boolean, isPaused: Boolean)
    }

    // PLAY THREAD
    fun emitOnPositionChanged() {
        // Positions past the range length are logged and not reported.
        if (positionUs <= sourceInfo.rangeLength) {
            audioEventListener?.onPositionChanged(
                positionUs = positionUs,
                rangeUs = sourceInfo.rangeLength
            )
        } else {
            Logger.logger.warn("emitOnPositionChanged cancelled $positionUs > ${sourceInfo.rangeLength}")
        }
    }

    /**
     * Equality covers both the target time and the paused flag.
     */
    class SeekRequestToken(
        val isPausedWhenSeek: Boolean,
        val rangeAbsTimeUs: Long,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeekRequestToken) return false
            if (rangeAbsTimeUs != other.rangeAbsTimeUs) return false
            return isPausedWhenSeek == other.isPausedWhenSeek
        }

        override fun hashCode(): Int = rangeAbsTimeUs.hashCode() * 31 + isPausedWhenSeek.hashCode()

        override fun toString(): String =
            "SeekRequestToken(rangeAbsTimeUs=$rangeAbsTimeUs, isPausedWhenSeek=$isPausedWhenSeek)"
    }

    // PLAY THREAD
    fun pumpCodec() {

        // source
        if (sourceInfo.isLoaded && !srcEOS && !inputQueued) {
            // Cleared so the extractor writes from offset 0 up to the full capacity.
            inputBuffer.clear()
            val sampleSize = extractor.readSampleData(inputBuffer)
            // A read of zero or fewer bytes still leaves an empty queued input, so a zero-length
            // buffer can carry the end-of-stream flag.
            if (sampleSize > 0) {
                inputBuffer.position(0)
                inputBuffer.limit(sampleSize)
            } else {
                inputBuffer.position(0)
                inputBuffer.limit(0)
            }
            inputQueued = true
            // Read before advance so the time belongs to the sample just read.
            sampleTime = extractor.getSampleTime()
            extractor.advance()
            // Example: with endUs 10_000_000, a sample stamped 10_002_000 sets srcEOS, but that
            // sample is still queued.
            if (extractor.getSampleTrackIndex() == -1 || sampleTime >= sourceInfo.endUs) {
                srcEOS = true
                Logger.logger.info("srcEOS")
            }
        }
        // codec input
        if (codecStarted && inputQueued) {
            // Timeout 0 does not block; if no slot is free, the sample stays queued for the next
            // call.
            val index = codec.dequeueInputBuffer(0)
            if (index >= 0) {
                codec.getInputBuffer(index)?.run {
                    val posBefore = inputBuffer.position()
                    val sizeRemaining = inputBuffer.remaining()
                    // Copies from inputBytes at the current offset into this codec buffer, and the
                    // returned count is used as the piece size; a sample bigger than the slot is
                    // split over several input buffers.
                    val sizePut = putClamped(
                        inputBytes,
                        posBefore,
                        sizeRemaining,
                    )
                    // Exposes only the copied bytes to the codec.
                    position(0)
                    limit(sizePut)
                    inputBuffer.position(posBefore + sizePut)
                    val sampleTime1 = sampleTime
                    // Only the last piece of the final sample carries the end-of-stream flag.
                    val flags =
                        if (srcEOS && !inputBuffer.hasRemaining()) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    codec.queueInputBuffer(index, 0, sizePut, sampleTime1, flags)

                    // Cleared only after every byte is queued, so the next read waits until then.
                    if (!inputBuffer.hasRemaining()) inputQueued = false

                    if (flags != 0) {
                        Logger.logger.info("Input EOS")
                    }

                }
            }
        }

        // codec output -> player
        if (codecStarted && !codecEOS && !hasPendingOutput) {
            // Non-blocking dequeue; INFO_TRY_AGAIN_LATER just leaves this step.
            when (val index = codec.dequeueOutputBuffer(bufferInfo, 0)) {
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val newFormat = codec.outputFormat
                    Logger.logger.info("INFO_OUTPUT_FORMAT_CHANGED $newFormat")
                    // The source channel count drives the stereo conversion below; the track
                    // itself is always stereo.
                    channelCount = newFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    val sampleRate = newFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    microsPerSample = 1e6f / sampleRate
                    newFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2)
                    // The old track is released first, so a mid-stream format change swaps tracks.
                    if (audioTrack != null) {
                        releasePlayer()
                    }

                    val channelConfig = AudioFormat.CHANNEL_OUT_STEREO
                    val sampleFormat = AudioFormat.ENCODING_PCM_16BIT
                    val bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, sampleFormat)
                    audioTrack = AudioTrack(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build(),
                        AudioFormat.Builder()
                            .setSampleRate(sampleRate)
                            .setEncoding(sampleFormat)
                            .setChannelMask(channelConfig).build(),
                        bufferSize,
                        AudioTrack.MODE_STREAM,
                        AudioManager.AUDIO_SESSION_ID_GENERATE,
                    )
                    Logger.logger.info("Player created hash=${audioTrack.hashCode()} sampleRate=$sampleRate channels=2 (bufferSize=$bufferSize)")
                    // The new track plays at once, and the ring's playback position restarts at 0
                    // for the new rate.
                    audioTrack?.setVolume(1.0f)
                    audioTrack?.play()
                    fftBuffer.playbackPosition.set(0L)
                    fftBuffer.configure(sampleRate)
                }

                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // no output available yet
                }

                else -> {
                    if (index >= 0) {
                        // Zero-size buffers still go through, so an empty buffer carrying the
                        // end-of-stream flag is seen.
                        if (bufferInfo.size >= 0) {
                            codec.getOutputBuffer(index)?.run {
                                // Limits the view to the valid decoded region.
                                limit(bufferInfo.offset + bufferInfo.size)
                                position(bufferInfo.offset)
                                // Examples: mono 4096 bytes gives 8192; 6 channels of 12288 bytes
                                // gives 12288/12*4 = 4096; stereo stays the same. Integer division
                                // drops a partial frame.
                                val newSize = if (channelCount == 1) bufferInfo.size * 2
                                else if (channelCount > 2) bufferInfo.size / (channelCount * 2) * 4
                                else bufferInfo.size
                                if (stereoPcmData.size < newSize) {
                                    stereoPcmData = ByteArray(newSize)
                                    stereoBuffer = ByteBuffer.wrap(stereoPcmData).apply { order(ByteOrder.LITTLE_ENDIAN) }
                                    Logger.logger.verbose("stereoPcmData allocated size=${stereoPcmData.size}")
                                }
                                stereoBuffer.clear()
                                if (channelCount == 1) {
                                    // duplicate each 16-bit mono sample into left and right
                                    val dst = stereoPcmData
                                    // get() advances the buffer, so the start position is saved
                                    // and restored afterwards.
                                    val p = position()
                                    var i = 0
                                    var j = 0
                                    val remaining = remaining()
                                    while (i < remaining) {
                                        val l = get()
                                        val h = get()
                                        dst[j + 0] = l
                                        dst[j + 1] = h
                                        dst[j + 2] = l
                                        dst[j + 3] = h
                                        i += 2
                                        j += 4
                                    }
                                    position(p)
                                    stereoBuffer.limit(newSize)
                                } else if (channelCount > 2) {
                                    // keep the first two 16-bit channels of each frame
                                    stereoBuffer.limit(copyFrontPair(channelCount, stereoPcmData))
                                } else {
                                    // The stereo case copies as is; flip sets the limit to the
                                    // number of bytes copied.
                                    stereoBuffer.put(this)
                                    stereoBuffer.flip()
                                }
                                run {
                                    val gain = volume
                                    if (gain != 1.0F) {
                                        // Gain is applied in place over newSize bytes of the
                                        // stereo array.
                                        gainProcessor.process(stereoPcmData, newSize, gain)
                                    }
                                }
                                hasPendingOutput = true

                                if (bufferInfo.flags != 0) {
                                    Logger.logger.info("flags=${bufferInfo.flags}")
                                }

                                // Marks decoder end so the append below can mark the ring's end.
                                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                    codecEOS = true
                                    Logger.logger.info("codecOutputEOS")
                                }
                                // Released without rendering because the PCM has already been
                                // copied out.
                                codec.releaseOutputBuffer(index, false)
                            } ?: Logger.logger.error("getOutputBuffer($index) return null")
                        } else {
                            Logger.logger.warn("info.size=${bufferInfo.size}")
                        }
                    }
                }
            }
        }

        // PLAY THREAD -> FFT_BUFFER
        if (hasPendingOutput) {
            val avail = stereoBuffer.remaining()
            // When the ring has no room, the chunk stays in stereoBuffer with hasPendingOutput
            // set, and the next call retries it instead of decoding more.
            if (!fftBuffer.hasRoom()) {
                Logger.logger.warn("FFT buffer full")
            } else {
                // fft
                fftBuffer.append(
                    stereoPcmData,
                    stereoBuffer.position(),
                    avail,
                )
                // The end is marked after the final chunk has been appended.
                if (codecEOS) {
                    fftBuffer.markEnd()
                }
                stereoBuffer.position(stereoBuffer.limit())
                hasPendingOutput = false
            }
        }
    }

    // PLAY THREAD
    fun playStep() {
        // Loops while paused or unloaded: each pass parks on await, then handles shutdown, source
        // change and seek, and checks the condition again.
        while (paused || sourceInfo.isLoaded.not()) {
            // PAUSE BLOCK
            Logger.logger.info("ENTER PAUSE BLOCK")
            // Makes an unloaded source count as paused as well.
            paused = true
            audioTrack?.pause()

            // After the end of playback, the codec, track and ring are cleared and the extractor
            // goes back to startUs, so resuming replays the range.
            if (isEOS) {
                // rewind to the start of the range
                if (codecStarted) codec.flush()
                audioTrack?.let { it.pause(); it.flush() }
                resetState()
                extractor.seekTo(sourceInfo.startUs)
            }

            if (sourceInfo.isLoaded) {
                // Pre-fills the ring until it is ready at playedBytes or full, so a resume has
                // data ready.
                while (!fftBuffer.isCacheReady(playedBytes) && fftBuffer.hasRoom()) {
                    pumpCodec()
                }
                Logger.logger.info("Audio cache ready")
            }

            audioEventListener?.onStateChanged(positionUs, sourceInfo.isLoaded, paused)
            emitOnPositionChanged()
            audioEventListener?.onPaused()

            Logger.logger.info("PAUSE")
            // await releases the lock while waiting, which is what lets pausePlayback and
            // signalResume acquire it.
            resumeCondition.await()
            Logger.logger.info("UNPAUSE")

            // Shutdown releases everything, empties the source, notifies on the main thread, then
            // waits again.
            if (shutdownRequested) {
                Logger.logger.verbose("AudioPlayer SHUTDOWN")
                shutdownRequested = false
                resetPlayer()
                sourceInfo = AudioSource.EMPTY
                Handler(Looper.getMainLooper()).post { audioEventListener?.onSourceLoaded(sourceInfo) }
                continue
            }

            // getAndSet makes sure each request is handled once; handleSetSource has already
            // replaced sourceInfo, success or failure.
            pendingSourceChange.getAndSet(null)?.let { path ->
                runCatching { handleSetSource(path) }
                    .onSuccess {
                        sourceInfo.isLoaded = true
                        sourceInfo.label = ""
                        Handler(Looper.getMainLooper()).post { audioEventListener?.onSourceLoaded(sourceInfo) }
                    }
                    .onFailure { throwable ->
                        sourceInfo.isLoaded = false
                        // Falls back to a string resource when the exception message is missing or
                        // blank.
                        sourceInfo.label = throwable.message
                            ?.takeIf { it.isNotBlank() } ?: run {
                            audioEngine.getString(R.string.media_file_error_message)
                        }
                        Handler(Looper.getMainLooper()).post { audioEventListener?.onSourceLoaded(sourceInfo) }
                        errorOccurred = true
                        Logger.logger.errorException(throwable)
                    }
            }

            // Read with get and cleared only at the end of the pass, so seek keeps rejecting new
            // tokens until this pass finishes.
            pendingSeek.get()?.let { pendingSeek ->
                if (sourceInfo.isLoaded) {
                    if (System.currentTimeMillis() - lastSeekMillis >= 100) {
                        if (codecStarted) codec.flush()
                        resetState()
                        audioTrack?.let { it.pause(); it.flush() }
                        extractor.seekTo(sourceInfo.startUs + pendingSeek.rangeAbsTimeUs)
                        positionOffsetUs = pendingSeek.rangeAbsTimeUs
                        positionUs = pendingSeek.rangeAbsTimeUs
                        lastSeekMillis = System.currentTimeMillis()
                    }
                    // Restores the paused state recorded when the seek was prepared, even when the
                    // seek itself was throttled.
                    paused = pendingSeek.isPausedWhenSeek
                }
            }

            audioEventListener?.onStateChanged(positionUs, sourceInfo.isLoaded, paused)
            // If paused is still true, the loop runs again and the track is paused again at the
            // top.
            audioTrack?.play()
            emitOnPositionChanged()
            pendingSeek.set(null)

            Logger.logger.info("EXIT PAUSE BLOCK $paused")
        }

        // fill fftBuffer, then write to audioTrack
        if (fftBuffer.hasRoom()) {
            pumpCodec()
        } else {
            Thread.sleep(1)
        }

        // write PCM: FFT_BUFFER -> AUDIO_FRAMEWORK
        if (audioTrack != null && !isEOS && fftBuffer.isCacheReady(playedBytes)) {
            pcmBuffer.clear()
            val write = bytesWritten
            val readable = pcmBuffer.remaining()
            // Passes the free space in pcmBuffer and the count of bytes already written, so
            // reading continues where the last write stopped.
            fftBuffer.ring.read(readable, write, this.pcmBuffer)
            pcmBuffer.flip()
            // A non-blocking write may take fewer bytes; only positive results move bytesWritten,
            // so the rest is read again next step.
            val result = audioTrack!!.write(pcmBuffer, pcmBuffer.remaining(), AudioTrack.WRITE_NON_BLOCKING)
            if (result > 0) {
                bytesWritten += result.toLong()
            }
            if (result < 0) {
                Logger.logger.warn("Player.write() writeSize: $result")
            }

            // Once every byte up to the ring's end marker is written, paused is set, and the next
            // step enters the pause block, which rewinds.
            if (fftBuffer.endReached && bytesWritten >= fftBuffer.endBytes) {
                isEOS = true
                paused = true
                Logger.logger.info("playerEOS")
            }
        }

        // POSITION
        audioTrack?.runCatching {
            val frameDelta = playbackHeadPosition.toLong()
            // Four bytes per 16-bit stereo frame. Example: 44100 frames played at 44100 Hz gives
            // 176400 bytes and about 1_000_000 µs plus the offset.
            val bytesWritten = 4L * frameDelta
            this@AudioPlayer.playedBytes = bytesWritten
            fftBuffer.playbackPosition.set(bytesWritten)
            positionUs = microsPerSample.times(other = frameDelta).toLong() + positionOffsetUs
        }?.onFailure {
            Logger.logger.warnException(it)
        }

        // emitPosition
        val now = System.currentTimeMillis()
        // Throttled to every 500 ms, but sent on every step once at end of stream.
        if (now >= nextUpdateMillis || isEOS) {
            nextUpdateMillis = now + positionUpdateIntervalMs
            emitOnPositionChanged()
        }
    }

    // UI THREAD
    fun pausePlayback() {
        // Setting the flag and then taking the lock once returns after the play thread finishes
        // its current step, or at once if it is parked in await; the next step then sees paused.
        paused = true
        // waits until the play thread releases the lock
        lock.withLock { }
    }

    // UI THREAD
    fun prepareSeek(): SeekHandle? {
        // Returns null if nothing is loaded or a seek is still pending.
        if (!sourceInfo.isLoaded) return null
        if (pendingSeek.get() != null) {
            Logger.logger.debug("SeekRequestToken already exists (prepareSeek)")
            return null
        }
        val newId = System.currentTimeMillis()
        seekTokenId = newId
        // Records the paused state before pausing, so the seek can restore playing afterwards.
        val seekHandle = SeekHandle(isPauseWhenSeek = paused, id = newId)
        pausePlayback()
        return seekHandle
    }

    // UI THREAD
    fun seek(seekHandle: SeekHandle?, rangeUs: Long) {
        if (!sourceInfo.isLoaded) return
        if (pendingSeek.get() != null) {
            Logger.logger.debug("SeekRequestToken already exists (seek)")
            return
        }
        if (seekHandle == null) {
            Logger.logger.debug("SeekHandle is null")
            return
        }
        // Only the handle from the latest prepareSeek matches.
        if (seekHandle.id != seekTokenId) {
            Logger.logger.debug("SeekHandle id is not match")
            return
        }
        // Requires the pause that prepareSeek applied.
        if (!paused && sourceInfo.isLoaded) {
            Logger.logger.warn("Call prepareSeek() before seek")
            return
        }
        pausePlayback()
        with(pendingSeek) {
            set(
                SeekRequestToken(
                    rangeAbsTimeUs = rangeUs,
                    isPausedWhenSeek = seekHandle.isPauseWhenSeek
                )
            )
        }
        // Wakes the parked play thread to apply the token.
        signalResume()
    }

    // PLAY THREAD
    fun handleSetSource(request: SourceChangeRequestToken) {
        Logger.logger.info("handleSetSource...")

        // Only the file extension is stored as a crash key; an empty path skips this.
        request.path.takeIf { it.isNotEmpty() }?.let { path ->
            val fileName = runCatching {
                val f = File(path)
                // Only the extension is recorded; the file name is masked.
                "***." + f.extension
            }.getOrDefault("N/A")
            FirebaseCrashlytics.getInstance().setCustomKey("audio_format", fileName)
        }

        // Tears down the previous codec, track and extractor before the new source is opened.
        resetPlayer()

        sourceInfo = runCatching {
            AudioSource(
                audioEngine,
                request.path,
                request.startUs,
                request.endUs,
            )
        }.getOrElse {
            // On failure, sourceInfo is replaced by AudioSource(path, false) before rethrowing, so
            // the old source is not left in place.
            sourceInfo = AudioSource(request.path, false)
            throw it
        }
        extractor = AudioTrackSource.open(audioEngine, request.path)
        // A source with no track count is treated as the file having no audio track.
        if (extractor.getTrackCount() <= 0) {
            throw Exception("No audio track found")
        }
        extractor.selectTrack()
        // Cleared after the track is selected, so pumpCodec starts reading.
        srcEOS = false
        val format = extractor.getTrackFormat2()
        FirebaseCrashlytics.getInstance().setCustomKey("audio_format", format.toString())
        // A missing MIME type passes an empty string to createDecoderByType.
        codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME) ?: "")
        codec.configure(format, null, null, 0)
        codec.start()
        codecStarted = true
        with(Logger.logger) {
            info("Codec Started")
            info("format=$format")
            info("MediaExtractor [${sourceInfo.path}]")
            info(" Track #${0} selected")
            info(" format=$format")
            info(" durationUs=${sourceInfo.durationUs}")
            info(" startUs=${sourceInfo.startUs}")
            info(" endUs=${sourceInfo.endUs}")
            info("Audio ready")
        }
        // The new volume applies to chunks converted from now on.
        volume = PcmGain.volumeToGain(request.volume)
        audioEventListener?.onStateChanged(positionUs, sourceInfo.isLoaded, paused)
        emitOnPositionChanged()
    }

    // PLAY THREAD
    fun releasePlayer() {
        // Failures are logged, and the field is cleared either way.
        audioTrack?.let {
            try {
                it.pause()
                it.flush()
                it.release()
                Logger.logger.info("Player released hash=${it.hashCode()}")
            } catch (e: Exception) {
                Logger.logger.errorException(e)
            }
            audioTrack = null
        }
    }

    // PLAY THREAD
    fun resetPlayer() {
        // Order: playback state, then the track, then the codec, then the extractor; codecStarted
        // is cleared even if stopping the codec fails.
        resetState()
        releasePlayer()
        if (codecStarted) {
            runCatching {
                codec.stop()
                codec.release()
            }.onFailure {
                Logger.logger.errorException(it, "Codec stop failed")
            }

            codecStarted = false
        }
        extractor.release()
        extractor = NullMediaExtractor()
    }

    // PLAY THREAD
    fun resetState() {
        // Returns all decode flags, counters and the ring to a state with no data, ready to read
        // again.
        inputBuffer.clear()
        stereoBuffer.clear()
        inputQueued = false
        hasPendingOutput = false
        srcEOS = false
        codecEOS = false
        isEOS = false
        pcmBuffer.clear()
        // empty: nothing left to write
        pcmBuffer.position(pcmBuffer.capacity())
        // timings
        bytesWritten = 0L
        positionUs = 0L
        positionOffsetUs = 0L
        playedBytes = 0L
        with(fftBuffer) {
            // Zeroes the ring and rewinds both of its indices, so stale PCM cannot be read after a
            // seek or rewind.
            ring.data.fill(0)
            ring.readPos = 0L
            ring.writePos = 0L
            endReached = false
            endBytes = 0L
            playbackPosition.set(0L)
        }
        // Called on the current thread; during construction the listener is still null.
        audioEventListener?.onReset()
    }

    /**
     * Signals only if the lock is free at that moment; while the play thread is parked in await,
     * the lock is free.
     */
    fun signalResume() {
        if (!lock.tryLock()) return
        resumeCondition.signalAll(); lock.unlock()
    }

    init {
        resetState()

        // AUDIO THREAD
        Thread {
            while (true) {
                // Releases the lock between steps, so pausePlayback and signalResume can acquire
                // it.
                lock.withLock { playStep() }
            }
        }.start()
    }
}
