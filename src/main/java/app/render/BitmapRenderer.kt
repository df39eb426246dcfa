package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.view.Surface
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import mediaengine.AudioEngine
import app.layer.BaseRenderer
import app.layer.LineDrawer
import app.media.FftBuffer
import app.media.PlaybackMode
import app.render.gl.EglSurface
import app.gl.TransformBuffers
import overlay.Track
import app.util.toBuffer

/**
 * Renders the layers before the first line layer into [baseBitmap] and the remaining
 * non-line layers into [overlayBitmap]; afterwards only the line layers are kept.
 */
class BitmapRenderer(
    engine: AudioEngine,
    pcmFFTBuffer: FftBuffer,
    tracks: List<Track>,
    width: Int,
    height: Int,
    backgroundArgb: Int,
) : VisualizationRenderer(1f, engine, pcmFFTBuffer) {

    private val eglSurface = EglSurface()
    private val quad = TransformBuffers().apply {
        screenWidth = width
        screenHeight = height
        // Full-screen quad centred on the origin
        val x = width / 2f
        val y = height / 2f
        vertices = floatArrayOf(
            -x, -y,
            x, -y,
            x, y,
            -x, y
        ).toBuffer()
    }

    var baseBitmap: Bitmap? = null
    var overlayBitmap: Bitmap? = null

    /**
     * Resize must run before updateLayers, since layers are built from the work size.
     */
    init {
        resize(width, height)
        frameWidthScale = width
        frameHeightScale = height
        // Forces full opacity whatever alpha the given colour carries.
        backgroundColor = 0xFF000000.toInt() or backgroundArgb
        updateLayers(width, height, tracks)
    }

    /**
     * Runs once: it renders every non-line layer a single time at time 0 and bakes them into
     * bitmaps, so later frames only draw line layers.
     */
    override fun prepareOutput(context: Context, surface: Surface?) {
        if (surface == null) throw Exception("Null surface")
        if (ready) return
        ready = true
        eglSurface.attach(surface)
        bitmapCache.init(context)
        frame.bind()
        layerCache.resize(workWidth, workHeight)

        val backgroundLayers = mutableListOf<BaseRenderer>()
        val outlineLayers = mutableListOf<BaseRenderer>()
        var onBackground = true
        // Layers before the first line layer go to the base bitmap; non-line layers after it go to
        // the overlay, keeping their order relative to the lines.
        layers.forEach { layer ->
            if (layer is LineDrawer)
                onBackground = false
            else if (onBackground)
                backgroundLayers.add(layer)
            else
                outlineLayers.add(layer)
        }

        val viewport = Viewport(workWidth, workHeight, workWidth, workHeight)
        // With no layers for a pass its bitmap stays null.
        if (backgroundLayers.isNotEmpty()) {
            GLES20.glClearColor(
                backgroundColor.red / 255f,
                backgroundColor.green / 255f,
                backgroundColor.blue / 255f,
                backgroundColor.alpha / 255f
            )

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            GLES20.glViewport(0, 0, frameWidthScale, frameHeightScale)

            for (item in backgroundLayers)
                item.drawFunction.draw(item, 0, PlaybackMode.Playing)

            // Flush before reading pixels back so the draws have been issued.
            GLES20.glFlush()
            baseBitmap = EglSurface.readBitmap(viewport)
        }
        // The overlay is cleared to transparent so it can be composited over the line layers.
        if (outlineLayers.isNotEmpty()) {
            GLES20.glClearColor(Color.TRANSPARENT.red / 255f, Color.TRANSPARENT.green / 255f,
                Color.TRANSPARENT.blue / 255f, Color.TRANSPARENT.alpha / 255f)

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            GLES20.glViewport(0, 0, frameWidthScale, frameHeightScale)

            for (item in outlineLayers)
                item.drawFunction.draw(item, 0, PlaybackMode.Playing)

            GLES20.glFlush()
            overlayBitmap = EglSurface.readBitmap(viewport)
        }
        // Keep only the line layers; the others are now baked into the bitmaps
        layers.removeAll { it !is LineDrawer }
    }
}
