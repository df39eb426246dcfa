/*
 * Draws all layers every frame on a GL context that is already current, since prepareOutput
 * attaches no surface. Track and resolution changes can be queued from other threads under lock
 * and are applied at the start of renderFrame. A pending setting resizes the work buffers and
 * redraws every layer; a pending track list replaces the layers and drops queued single-track
 * updates; otherwise queued tracks are redrawn into their layers. Then the frame is cleared, the
 * layers are drawn at the audio clock time, and FPS text may be composited through workCanvas and
 * workBitmap. After the flush, one frame can be read into capturedFrame.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.opengl.GLES20
import android.util.Size
import android.view.Surface
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import app.media.AspectRatio
import app.media.FftBuffer
import app.media.PlaybackMode
import app.media.ResolutionOption
import app.media.loadSample
import app.render.gl.EglSurface
import app.gl.TransformBuffers
import mediaengine.AudioEngine
import overlay.LineParams
import overlay.Track

/**
 * Renders the layers every frame, optionally with an FPS counter on top,
 * and can capture the rendered frame into a bitmap.
 */
class FpsOverlayRenderer(
    engine: AudioEngine,
    pcmFFTBuffer: FftBuffer,
    quality: ResolutionOption,
    aspectRatio: AspectRatio,
) : VisualizationRenderer(1f, engine, pcmFFTBuffer) {

    private val lock = Object()

    /**
     * Single-track updates waiting for the next frame; guarded by lock and emptied by
     * drawPendingLayers or when a whole track list arrives.
     */
    private val pendingLayers = mutableListOf<Track>()
    private val frameTimes = mutableListOf<Long>()
    /**
     * Number of recent frame timestamps used for the FPS figure.
     */
    private val fpsWindow = 10
    /**
     * Set at construction, so the first renderFrame always does the size setup before any drawing.
     */
    private var pendingSettings: Settings2?

    private val fpsPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).also {
        it.color = Color.GREEN
        it.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    private val fpsQuad = TransformBuffers()
    var pendingTracks: List<Track>? = null

    var showFps = false
    /**
     * One-shot: the next renderFrame reads the frame into capturedFrame and clears the flag; the
     * FPS text is skipped on that frame so it is not captured.
     */
    var captureNext = false
    var captureWidth = 1
    var captureHeight = 1
    var capturedFrame: Bitmap? = null

    init {
        renderMode = loadSample(engine.context)

        pendingSettings = Settings2(quality, aspectRatio)
    }

    override fun prepareOutput(context: Context, surface: Surface?) {
        if (ready) return
        ready = true
        bitmapCache.init(context)
        frame.bind()
    }

    // Applies the pending track changes to the matching existing layers
    fun drawPendingLayers(w: Int, h: Int) {
        val tracks = pendingLayers
        if (tracks.isEmpty()) return
        for (track in tracks) {
            if (track is LineParams)
                setTrack(track)
            val layer = layers.find { it.track.id == track.id }
            layer?.draw(appContext(), w, h, track, false)
        }
        tracks.clear()
    }

    fun renderFrame(playbackMode: PlaybackMode) {
        // Read once so every layer in this frame draws at the same time.
        val time = pcmFFTBuffer.clock.get()
        synchronized(lock) {
            pendingSettings?.let { p ->
                p.quality.run {
                    // Height is the width divided by ratio(), truncated toward zero; a width of
                    // 1280 and ratio 1.5 gives 853.
                    val size = Size(width(), (width() / p.aspectRatio.ratio()).toInt())

                    // Cleared so the resize runs once per request.
                    pendingSettings = null

                    resize(size.width, size.height)

                    layerCache.resize(workWidth, workHeight)

                    // Text is a sixteenth of the work height, e.g. 45 px at 720.
                    fpsPaint.textSize = workHeight / 16f

                    fpsQuad.run {
                        screenWidth = workWidth
                        screenHeight = workHeight
                        rebuild(workWidth, workHeight)
                    }
                    // Rebuild all layers at the new resolution
                    for (layer in layers)
                        // Every layer is redrawn with its own track at the new work size.
                        layer.draw(appContext(), workWidth, workHeight, layer.track, true)
                }
            }
            val pending = pendingTracks
            // A new track list wins: it rebuilds the layers, and single-track updates queued in
            // the same window are discarded.
            if (pending == null) {
                drawPendingLayers(workWidth, workHeight)
            }
            else {
                updateLayers(workWidth, workHeight, pending)
                pendingTracks = null
                pendingLayers.clear()
            }
        }

        GLES20.glClearColor(
            backgroundColor.red / 255f,
            backgroundColor.green / 255f,
            backgroundColor.blue / 255f,
            backgroundColor.alpha / 255f
        )

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glViewport(0, 0, frameWidthScale, frameHeightScale)

        synchronized(lock) {
            for (layer in layers) {
                layer.drawFunction.draw(layer, time, playbackMode)
            }
        }
        // frameTimes is touched only here on the render thread, so it needs no lock.
        if (showFps && !captureNext) {
            val now = System.currentTimeMillis()
            frameTimes.add(now)
            while (frameTimes.size > fpsWindow)
                frameTimes.removeAt(0)

            if (frameTimes.size >= 2) {
                // FPS is the stored count times 1000 over the span: 10 stamps across 300 ms give
                // 33. time2 is the gap between the last two frames, and totalTime > 0 avoids
                // dividing by zero when both land in the same millisecond.
                val totalTime = frameTimes.last() - frameTimes.first()
                val time2 = (frameTimes.last() - frameTimes[frameTimes.size - 2])
                if (totalTime > 0) {
                    val label = if (playbackMode == PlaybackMode.Playing)
                        "%d fps %d ms".format(
                            frameTimes.size * 1000 / totalTime,
                            time2
                        )
                    else
                        "Paused"

                    // Draw the FPS text on the canvas and overlay its bitmap
                    workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
                    // The baseline sits at textSize, so the text's top meets the top edge.
                    workCanvas.drawText(label, 0f, fpsPaint.textSize, fpsPaint)

                    val fpsBitmap = workBitmap

                    val plain = bitmapCache.plainShader
                    val frame = frame

                    frame.bitmap = fpsBitmap

                    // fpsQuad was sized to the work area, so the text bitmap covers the frame over
                    // the layers.
                    plain.draw(frame, fpsQuad)
                }
            }
        }
        GLES20.glFlush()

        // Runs after glFlush so the read sees this frame's drawing; captureWidth and captureHeight
        // stay 1 until a caller sets them.
        if (captureNext) {
            capturedFrame =
                EglSurface.readBitmap(Viewport(frameWidthScale, frameHeightScale, captureWidth, captureHeight))
            captureNext = false
        }
    }

    /** Queues one changed track for its layer (any thread). */
    fun queueTrack(track: Track) {
        synchronized(lock) {
            pendingLayers.add(track)
        }
    }

    /** Queues a new track list; the layers are rebuilt on the next frame (any thread). */
    fun setTrackList(tracks: List<Track>) {
        synchronized(lock) {
            pendingTracks = tracks
        }
    }

    /**
     * Applied at the start of the next renderFrame.
     */
    fun setPendingSettings(quality: ResolutionOption, aspectRatio: AspectRatio) {
        pendingSettings = Settings2(quality, aspectRatio)
    }

    class Settings2(val quality: ResolutionOption, val aspectRatio: AspectRatio)
}
