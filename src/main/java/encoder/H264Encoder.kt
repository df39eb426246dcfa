package encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20
import android.view.Surface
import audio.FftBuffer
import app.media.PlayMode
import app.media.MediaUtils
import app.render.BitmapRenderer
import app.render.ScreenshotBuffer
import app.render.gl.EglSurface
import analytics.MessageBus
import mediaengine.AudioEngine
import app.gl.TextureRenderer
import kotlin.math.ceil

class H264Encoder(
    val engine: AudioEngine,
    width: Int,
    height: Int,
    val frameRate: Float,
    durationUs: Long,
    val outputFormat: MediaFormat,
    codecName: String,
    val renderer: BitmapRenderer,
    val pcmFFTBuffer: FftBuffer,
    val muxer: Muxer,
) {
    val logger = engine.logger

    /**
     * Rounds up so a partial last frame is still encoded, e.g. 2_010_000 us at 30 fps gives 60.3,
     * so 61 frames.
     */
    val totalFrames = ceil((durationUs / 1_000_000f) * frameRate).toInt()

    lateinit var h264Encoder: MediaCodec
    var inputSurface: Surface? = null

    // Set by VideoEncodeSession as it builds the codec, so release() frees only what exists.
    var created = false
    var started = false
    var surfaceCreated = false

    /**
     * Snapshot size keeps the aspect ratio at a fixed height of 360, e.g. 1920x1080 gives 640x360
     * (integer division).
     */
    val viewport = ScreenshotBuffer(width, height, width * 360 / height, 360)

    var framesIn = 0
    var framesOut = 0
    var eosReceived = false
    var errorCount = 0

    var nextSnapshotMs = 0L

    init {
        logger.debug(TAG, "DurationUs=$durationUs")
        logger.debug(TAG, "Fps=$frameRate")
        logger.debug(TAG, "numFrames=$totalFrames")
        MessageBus.getInstance().setValue("encode_frames", "in=$framesIn out=$framesOut n=$totalFrames")
    }

    var renderSkipped = false
    var encodeStarted = false
    var encodeDone    = false
    var tryAgainCount = 0L
    var skipFrame     = false

    /**
     * True while the next frame waits for PCM that is not decoded yet, so the audio side may
     * move on.
     */
    val drainAllowed: Boolean get() = skipFrame

    /**
     * Отрисовывает очередной кадр в input surface кодера, задаёт ему время
     * показа и после последнего кадра сообщает кодеру о конце входного потока
     */
    fun encodeFrame() {
        // Once totalFrames is reached nothing more is rendered, so end of input is signalled only
        // once.
        if (framesIn >= totalFrames) return
        // Nothing can be placed in time before the PCM sample rate is known.
        if (!pcmFFTBuffer.configured) return

        // позиция в PCM-буфере для текущего кадра: 16-bit stereo PCM, 2 bytes per sample and channel
        val timeNs = (pcmFFTBuffer.sampleRate / frameRate * framesIn * 2L * 2L).toLong()
        // framesIn is not advanced, so the same frame is retried on the next call.
        if (!pcmFFTBuffer.hasData( timeNs)) {
            skipFrame = true
            return
        }
        skipFrame     = false

        // ── Воспроизведение ──
        val playMode = PlayMode.Playing

        kotlin.run {
            val argb = renderer.backgroundColor

            // Unpacks ARGB into 0..1 floats, e.g. 0x80FF0000 gives r=1, g=0, b=0, a=128/255 ≈
            // 0.50. ushr keeps alpha positive when the top bit is set.
            GLES20.glClearColor(
                (0xff0000 and argb ushr 16) / 255.0f,
                (0xff00 and argb ushr 8) / 255.0f,
                (0xff and argb) / 255.0f,
                (0xff and (argb ushr 24)) / 255.0f
            )
        }

        // очищаем экран цветом задника
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // задаем размеры окна отрисовки
        GLES20.glViewport(0, 0, renderer.workWidth, renderer.workHeight)
        // задний фон
        val baseBackground = renderer.baseBitmap
        val programHolder = renderer.bitmapCache
        // квад, на котором отрисовываем
        val quad = renderer.quad
        // Здесь заливается битмап для отображения в квадах
        val dynamicHandle = renderer.frame

        // рисуем базовый фон
        if (baseBackground != null) {
            // One texture handle is reused, so its bitmap is swapped before each draw: background,
            // then layers, then overlay on top.
            dynamicHandle.bitmap = baseBackground
            (programHolder.primary as TextureRenderer).draw(dynamicHandle, quad)
        }

        renderer.layers.forEach {
                layer -> layer.drawFunction.draw(layer, timeNs.toLong(), playMode)
        }
        // Перекрывающий финальный слой
        val overlayBitmap = renderer.overlayBitmap
        if (overlayBitmap != null) {
            dynamicHandle.bitmap = overlayBitmap
            (programHolder.primary as TextureRenderer).draw(dynamicHandle, quad)
        }

        GLES20.glFlush()
        // проверяем готовность снапшота вьюпорта
        run {
            val now = System.currentTimeMillis()
            // nextSnapshotMs starts at 0, so the first rendered frame is always captured, then at
            // most once per 10 s of wall-clock time.
            val doSnapshot = nextSnapshotMs < now
            if (doSnapshot) {
                val interval = 10000L  // раз в десять секунд (10_000) снимаем скриншот вьюпорта
                nextSnapshotMs = now + interval
                // снапшот вьюпорта (снимаем скриншот)
                val viewportBitmap = EglSurface.readBitmap(viewport)
                if (viewportBitmap != null) {
                    engine.consumeBitmap(viewportBitmap)
                }
            }
        }
        // ── ENCODING STEP ──
        run {
            // Timestamp comes from the frame index, not wall time, e.g. frame 45 at 30 fps is
            // 1_500_000_000 ns. It must be set before eglSwapBuffers, which submits the frame.
            val presentationTimeNs = (framesIn / frameRate * 1_000_000_000L).toLong()
            val eglSurface = renderer.eglSurface
            if (!EGLExt.eglPresentationTimeANDROID(
                    eglSurface.display,
                    eglSurface.surface,
                    presentationTimeNs
                )
            ) {
                val error = EGL14.eglGetError()
                // A false return with no pending EGL error is ignored.
                if (error != EGL14.EGL_SUCCESS) {
                    throw RuntimeException("presentationTimeANDROID: EGL error: 0x" + Integer.toHexString( error))
                }
            }
            if (!EGL14.eglSwapBuffers(eglSurface.display, eglSurface.surface)) {
                val error = EGL14.eglGetError()
                if (error != EGL14.EGL_SUCCESS) {
                    throw RuntimeException("eglSwapBuffers: EGL error: 0x" + Integer.toHexString(error))
                }
            }
        }
        // Counted only after a successful swap, so framesIn is the number of frames submitted.
        framesIn++


        MessageBus.getInstance().setValue("encode_frames", "in=$framesIn out=$framesOut n=$totalFrames")
        // No further frames can follow, because of the check at the top of this method.
        if (framesIn == totalFrames) {
            h264Encoder.signalEndOfInputStream()
            logger.debug(TAG, "Frame EOS")
        }
    }

    /**
     * Забирает из кодера готовые данные и передаёт их в муксер;
     * при смене формата добавляет трек, при флаге EOS отмечает конец потока
     */
    // The names the encode session reads these by.
    val format get() = outputFormat
    val frameCount get() = totalFrames
    val finished get() = eosReceived
    val progress get() = framesOut
    fun drain() = drainOutput()
    fun feed() = encodeFrame()

    fun drainOutput() {
        // Nothing can be queued before the first frame.
        if (framesIn == 0) return
        val bufferInfo = MediaCodec.BufferInfo()
        // A timeout of 0 makes this a non-blocking poll.
        val index = try {
            h264Encoder.dequeueOutputBuffer(bufferInfo, 0)
        } catch (t: Throwable) {
            errorCount++
            logger.error(TAG, "dequeueOutputBuffer error(count=$errorCount)", t)
            // errorCount is never reset, so 30 failures in total, not in a row, rethrow.
            if (errorCount >= 30) {
                throw t
            }
            return
        }
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            val actualFormat = h264Encoder.outputFormat
            // The real output format is known only after this event; the muxer just records it for
            // track 0.
            muxer.addTrack(0, actualFormat)
            logger.debug(TAG, "Actual format=" + h264Encoder.outputFormat)
        } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // Reported only once EOS arrives.
            tryAgainCount++
        } else if (index < 0) {
            logger.warn(TAG, "h264 index=$index", null)
        } else {
            if (bufferInfo.size >= 0) {
                val encodedData = h264Encoder.getOutputBuffer(index)
                if (encodedData == null) {
                    logger.warn(TAG, "getOutputBuffer($index) return null", null)
                } else {
                    // Limit goes before position so position(offset) never exceeds the old limit.
                    encodedData.limit(bufferInfo.offset + bufferInfo.size)
                    encodedData.position(bufferInfo.offset)

                    // writeSample copies the bytes, so the buffer can be released right after.
                    muxer.writeSample(0, encodedData, bufferInfo)
                    if (bufferInfo.size == 0) {
                        logger.debug(TAG, "put zero t=${bufferInfo.presentationTimeUs} f=${bufferInfo.flags}")
                    }

                    // Codec config buffers are cached too, but are not counted as frames;
                    // flushCache drops them.
                    if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        framesOut += 1
                        MessageBus.getInstance().setValue("encode_frames", "in=$framesIn out=$framesOut n=$totalFrames")
                    }

                    h264Encoder.releaseOutputBuffer(index, false /*render*/)

                    if (MediaUtils.isFlagSet(bufferInfo.flags)) { // eos
                        logger.debug(TAG, "EOS")
                        eosReceived = true
                        if (tryAgainCount > 0) {
                            logger.warn(TAG, "tryAgainLaterCount=$tryAgainCount", null)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "H264"
    }
}
