/*
 * Owns the work bitmap and canvas, the reusable frame handle, the border painter and the ordered
 * layer list that the three layer drawers share. resize must run before any drawing, since it
 * creates the lateinit work bitmap and canvas. updateLayers turns a list of tracks into layers,
 * reusing existing ones by track id and creating an image, text, rectangle or line layer for new
 * ones, each wired to its drawer. setTrack stores the line track under the spectrum renderer's
 * lock and restarts the FFT buffer with the track's polling interval. Subclasses supply
 * prepareOutput.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Surface
import app.ads.GlProgramHolder
import app.gl.LayerCache
import app.media.FftBuffer
import app.gl.TextureHandle
import app.layer.BaseRenderer
import app.layer.ImageRenderer
import app.layer.LineDrawer
import app.layer.RectangleDrawer
import app.layer.TextRenderer
import app.media.WaveBuffers
import app.paint.SpectrumRenderer
import mediaengine.AudioEngine
import overlay.CaptionElement
import overlay.ImageTrack
import overlay.LineParams
import overlay.RectangleParams
import overlay.Track

/** Draws layers onto a work bitmap and hands each frame to a texture renderer. */
abstract class VisualizationRenderer(
    val scale: Float,
    private val engine: AudioEngine,
    val pcmFFTBuffer: FftBuffer
) {

    /**
     * Starts false; only subclasses can set it.
     */
    var ready = false
        protected set

    /**
     * Set by resize, and replaced by BitmapLayerDrawer after it hands the current one to a layer;
     * reading it before resize throws.
     */
    lateinit var workBitmap: Bitmap
    lateinit var workCanvas: Canvas

    /**
     * Both stay -1 until resize runs.
     */
    var workWidth = -1
    var workHeight = -1

    var frameWidthScale: Int = 0
    var frameHeightScale: Int = 0

    /** The preloaded sample spectrum drawn in ShowSample mode. */
    var renderMode: WaveBuffers? = null

    /** The live spectrum frames, sized to the FFT buffer. */
    var defaultMode = WaveBuffers(0)

    var paused = false

    /**
     * Becomes true on the first OutOfMemoryError in BitmapLayerDrawer, so later failures are not
     * logged or recorded again.
     */
    var oomReported = false

    val bitmapCache: GlProgramHolder = GlProgramHolder(10)
    val layerCache: LayerCache = LayerCache()

    /**
     * One handle serves all layers; each drawer sets its bitmap right before rendering.
     */
    val frame = TextureHandle().apply {
        textureId = -1
    }
    val borderPainter = BorderPainter()

    abstract fun prepareOutput(context: Context, surface: Surface?)

    fun appContext(): Context = engine.context

    var backgroundColor = Color.BLACK

    val trackSource = SpectrumRenderer(engine)

    val layers = ArrayList<BaseRenderer>()

    /**
     * Each drawer keeps this renderer to reach the work canvas, frame and caches, and new layers
     * are built with the matching drawer.
     */
    val bitmapDrawer = BitmapLayerDrawer(this)
    val textDrawer = TextLayerDrawer(this)
    val shapeDrawer = ShapeLayerDrawer(this)
    val borderDrawer = LayerRenderer(this)

    /**
     * Recreates the work bitmap and canvas scaled from the output size.
     */
    fun resize(outputWidth: Int, outputHeight: Int) {
        // toInt truncates: 1920x1080 at scale 0.5 gives 960x540, and a width of 1001 at 0.5 gives
        // 500.
        workWidth = (outputWidth * scale).toInt()
        workHeight = (outputHeight * scale).toInt()

        workBitmap = Bitmap.createBitmap(workWidth, workHeight, Bitmap.Config.ARGB_8888)
        workCanvas = Canvas(workBitmap)
    }

    fun setTrack(track: LineParams) {
        synchronized(trackSource.lock) {
            trackSource.staleCache = track
        }

        pcmFFTBuffer.apply {
            // The polling interval (ms) is the time between two analysed frames.
            durationMs = track.pollingInterval.toLong()
            reset()
        }
    }

    fun updateLayers(outputWidth: Int, outputHeight: Int, newList: List<Track>) {
        // Only the first line track in the list is applied.
        val newTrack = newList.firstOrNull { it is LineParams }
        if (newTrack != null) {
            setTrack(newTrack as LineParams)
        }

        // The snapshot is taken before clearing, so existing layers can still be found by id.
        val oldLayers = layers.toList()
        layers.clear()

        // Iterating in reverse puts the last track first in layers. If two tracks share an id, the
        // same old layer is updated and added twice. Tracks of other types get no layer, and old
        // layers whose id is absent are dropped.
        newList.reversed().forEach { newTrackAt ->
            val existingLayer = oldLayers.firstOrNull {
                it.track.id == newTrackAt.id
            }
            if (existingLayer != null) {
                existingLayer.draw(engine.context, outputWidth, outputHeight, newTrackAt, false)
                layers.add(existingLayer)
            } else {
                when (newTrackAt) {
                    is ImageTrack -> {
                        val newLayer = ImageRenderer(engine.logger, bitmapDrawer).apply {
                            draw(engine.context, outputWidth, outputHeight, newTrackAt, false)
                        }
                        layers.add(newLayer)
                    }

                    is CaptionElement -> {
                        val newLayer = TextRenderer(textDrawer, engine.settings).apply {
                            draw(
                                engine.context, outputWidth, outputHeight, newTrackAt, false
                            )
                        }
                        layers.add(newLayer)
                    }

                    is RectangleParams -> {
                        val newLayer = RectangleDrawer(shapeDrawer).apply {
                            draw(
                                engine.context, outputWidth, outputHeight, newTrackAt, false
                            )
                        }
                        layers.add(newLayer)
                    }

                    is LineParams -> {
                        val newLayer = LineDrawer(borderDrawer).apply {
                            draw(
                                engine.context, outputWidth, outputHeight, newTrackAt, false
                            )
                        }
                        layers.add(newLayer)
                    }

                    else -> {
                    }
                }
            }
        }
    }


    /** Draw edges of images / texts */
    class BorderPainter {

        val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0x80FF0000.toInt()
        }

        fun drawBorder(canvas: Canvas, rect: RectF) {
            borderPaint.apply {
                // The width follows canvas height, e.g. 1080 / 180 = 6 pixels.
                strokeWidth = canvas.height / 180f
            }
            canvas.drawRect(rect, borderPaint)
        }
    }
}
