/*
 * Renders the track layers at a fixed 640x360 on its own GL thread, whose EGL target is the input
 * surface of an H.264 encoder, and hands each frame back as a Bitmap. renderBitmap, called from
 * another thread, stores the tracks and background colour. It sets running under encoderLock to
 * wake the GL thread and waits on bitmapLock until lastBitmap is filled or glThread is cleared.
 * The GL thread starts the encoder and EGL first, then loops: wait, drawFrame, read the pixels
 * into lastBitmap, notify. When the loop ends or fails, it releases EGL, encoder and surface and
 * clears glThread so waiting callers get null.
 */
package app.render

import kotlinx.coroutines.sync.Mutex
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaFormat
import android.opengl.GLES20
import android.view.Surface
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import mediaengine.AudioEngine
import app.media.AspectRatio
import app.media.FftBuffer
import app.media.PlaybackMode
import app.media.loadSample
import app.render.gl.EglSurface
import overlay.BackgroundTrack
import app.track.ColorPreset
import overlay.Track
import logging.Logger
import encoder.PresetFactory
import encoder.VideoPresets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class EncoderRenderer(engine: AudioEngine, pcmFFTBuffer: FftBuffer) :
    VisualizationRenderer(1f, engine, pcmFFTBuffer) {

    private val eglSurface = EglSurface()
    /**
     * Must match the 640x360 passed to resize and the frame scale in init; changing one size means
     * changing all three.
     */
    private val viewport = Viewport(640, 360, 640, 360)
    /**
     * Handoff slot guarded by bitmapLock: the GL thread fills it, and renderBitmap takes it and
     * resets it to null so the next call waits for a fresh frame.
     */
    private var lastBitmap: Bitmap? = null
    private var tracks = listOf<Track>()
    val scope: Mutex = Mutex()
    /**
     * encoderLock guards running; bitmapLock guards lastBitmap and the clearing of glThread.
     */
    internal val encoderLock = Object()
    private val bitmapLock = Object()
    internal var running = false
    /** Set by the view model when it is cleared: the GL thread then ends and releases the encoder. */
    internal var released = false

    /**
     * Volatile because renderBitmap reads it without a lock before deciding to wait.
     */
    @Volatile
    private var glThread: Thread? = null

    private lateinit var h264Encoder: MediaCodec
    private lateinit var surface: Surface

    /**
     * Input comes from the encoder's surface, so no input buffer is filled; each encoded output
     * buffer is handed straight back to the codec and its data is not kept.
     */
    class EncoderCallback : MediaCodec.Callback() {
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        }

        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            codec.getOutputBuffer(index)

            codec.releaseOutputBuffer(index, false)
        }

        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        }
    }

    init {
        // drawFrame always uses ShowSample mode, in which LayerRenderer draws renderMode, so the
        // sample is loaded here.
        renderMode = loadSample(engine.context)
        resize(640, 360)

        frameWidthScale = 640
        frameHeightScale = 360
        // Forces alpha to 255 so frames are opaque.
        backgroundColor = backgroundColor or 0xFF000000.toInt()

        // GL thread: renders a frame each time it is woken up and hands the bitmap back
        val thread = Thread {
            try {
                // startEncoder must run first because its input surface is the EGL target; both
                // run on this thread, the one that later draws.
                prepareOutput(engine.context, startEncoder())
                while (true) {
                    // Blocks until renderBitmap sets running and wakes it; a request made before this
                    // wait starts stays set in running.
                    synchronized(encoderLock) {
                        while (!running)
                        (encoderLock as Object).wait()
                        // Resetting running inside the lock means several requests made before the
                        // thread wakes produce only one frame.
                        running = false
                    }
                    // released is only checked after a wake-up, so setting it alone does not end a
                    // thread waiting in the loop above.
                    if (released) break
                    drawFrame()
                    synchronized(bitmapLock) {
                        // Reads the 640x360 frame that drawFrame just flushed.
                        lastBitmap = EglSurface.readBitmap(viewport)
                        (bitmapLock as Object).notifyAll()
                    }
                }
            } finally {
                // Released or failed: the EGL context and the encoder go, and a waiting caller
                // gets no bitmap instead of waiting for good.
                eglSurface.release()
                // isInitialized checks are needed because startEncoder can throw before either
                // property is assigned.
                if (::h264Encoder.isInitialized) h264Encoder.release()
                if (::surface.isInitialized) surface.release()
                synchronized(bitmapLock) {
                    // Clearing under bitmapLock and notifying lets renderBitmap's wait loop end
                    // with lastBitmap still null.
                    glThread = null
                    (bitmapLock as Object).notifyAll()
                }
            }
        }
        glThread = thread
        thread.start()
    }

    override fun prepareOutput(context: Context, surface: Surface?) {
        if (ready) return
        ready = true
        // The surface here always comes from startEncoder.
        eglSurface.attach(surface!!)
        bitmapCache.init(context)
        frame.bind()
        layerCache.resize(workWidth, workHeight)
    }

    fun drawFrame() {
        // Layers are rebuilt from the tracks every frame, so a track list passed to renderBitmap
        // appears in the next frame.
        updateLayers(640, 360, tracks)

        // ShowSample makes LayerRenderer draw the loaded sample rather than live buffer data;
        // layers also get time 0.
        val playbackMode = PlaybackMode.ShowSample

        GLES20.glClearColor(
            backgroundColor.red / 255f,
            backgroundColor.green / 255f,
            backgroundColor.blue / 255f,
            backgroundColor.alpha / 255f
        )

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glViewport(0, 0, frameWidthScale, frameHeightScale)

        for (layer in layers) {
            layer.drawFunction.draw(layer, 0, playbackMode)
        }

        GLES20.glFlush()
    }

    /**
     * Blocks the caller until a frame is read; returns null if the GL thread is gone before or
     * during the wait. Calling it from the GL thread itself would block for good, since that
     * thread must fill lastBitmap.
     */
    fun renderBitmap(tracks: List<Track>): Bitmap? {
        if (glThread == null) {
            Logger.warn("GL thread gone")
            return null
        }
        this.tracks = tracks
        // Uses the first BackgroundTrack's colour, else the black preset, with alpha forced to
        // 255; drawFrame reads it on the GL thread.
        backgroundColor = ((tracks.firstOrNull { it is BackgroundTrack } as BackgroundTrack?)
            ?.backgroundColor ?: ColorPreset.Black.argb()) or 0xFF000000.toInt()
        // Wake the GL thread and wait until it has produced the bitmap
        synchronized(bitmapLock) {
            // The GL thread never holds both locks at once, so taking encoderLock inside
            // bitmapLock cannot deadlock with it.
            synchronized(encoderLock) {
                running = true
                (encoderLock as Object).notifyAll()
            }
            // bitmapLock is held since before the wake-up, so the GL thread cannot store and
            // notify before wait releases it; the loop also absorbs spurious wake-ups.
            while (lastBitmap == null && glThread != null) (bitmapLock as Object).wait()
            val b = lastBitmap
            lastBitmap = null
            return b
        }
    }
    fun startEncoder(): Surface {
        // 360p preset, 16:9 at 30 frames per second, matching the 640x360 render size.
        val preset = VideoPresets.H264AVC_360P

        val format = PresetFactory.createVideoFormat(preset, preset.bitrate(), AspectRatio.ASPECT_16_9, 30)
        h264Encoder = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME) ?: "")
        h264Encoder.setCallback(EncoderCallback())
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0)
        h264Encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // MediaCodec requires createInputSurface after configure and before start.
        surface = h264Encoder.createInputSurface()
        h264Encoder.start()

        return surface
    }
}
